package app.routing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;

import app.geom.Coordinate;
import app.graph.Node;

/**
 * The Swing component that shows a graph. It paints the graph with a GraphPainter, sloppily
 * while its zoom is below the paint detail threshold that the graphics' rendering hint gives.
 * It copies its selection to a clipboard, takes graphs dropped on it, and prints its graph.
 * With the mouse, a node is moved, or the selection when the node is selected, and the bottom
 * or right border of a node is dragged to resize it, through the canvas's editing mode.
 */
public class GraphCanvas extends JComponent implements Printable
{
	/**
	 * The rendering hint of the zoom below which the canvas paints sloppily.
	 */
	public static final RenderingHints.Key PAINT_DETAIL_THRESHOLD = new PaintDetailThresholdKey();

	/**
	 * The threshold used when the graphics give none.
	 */
	static final double DEFAULT_DETAIL_THRESHOLD = 0.5;

	private static final DataFlavor transferFlavor =
		new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + ClipboardGraph.class.getName(), "Graph");

	final GraphPainter painter = new GraphPainter();

	private final ViewHandle handle = new ViewHandle(1, 10);

	private final PropertyChangeListenerList graphListeners = new PropertyChangeListenerList();

	private final GraphDropTarget dropHandler = new GraphDropTarget(this);

	/**
	 * How near to a border of a node, in view units, a press drags the border.
	 */
	private static final double BORDER_WIDTH = 3;

	private EditAction graph;

	private final EditingMode editingMode;

	public GraphCanvas(EditAction graph)
	{
		this.graph = graph;
		editingMode = new EditingMode(this, 10);
		setFocusable(true);
		MouseInputAdapter mouse = new MouseInputAdapter()
		{
			/**
			 * The views of the moved nodes, or of the resized one, with their places and sizes
			 * when the drag began.
			 */
			private final ArrayList moved = new ArrayList();

			private final ArrayList frames = new ArrayList();

			private Coordinate start;

			private Coordinate grab;

			private byte border;

			public void mousePressed(MouseEvent e)
			{
				requestFocusInWindow();
				moved.clear();
				frames.clear();
				grab = toGraph(e.getX(), e.getY());
				EditAction graph = GraphCanvas.this.graph;
				Node pressed = null;
				for (Iterator it = graph.getNodes().iterator(); it.hasNext();)
				{
					Node node = (Node) it.next();
					if (graph.getNodeView(node).getFrame().contains(grab.x, grab.y))
					{
						pressed = node;
					}
				}
				if (pressed == null)
				{
					return;
				}
				Settings view = graph.getNodeView(pressed);
				Rectangle2D frame = view.getFrame();
				double width = BORDER_WIDTH / getZoom();
				border = (frame.getMaxY() - grab.y <= width) ? (byte) 0 : (frame.getMaxX() - grab.x <= width) ? (byte) 1 : -1;
				if (border >= 0)
				{
					start = grab;
					moved.add(view);
					frames.add(frame);
					editingMode.beginResize(pressed, start, border);
					return;
				}
				start = new Coordinate(view.getX(), view.getY());
				Rectangle2D selection = null;
				ArrayList others = new ArrayList();
				for (Iterator it = graph.getNodes().iterator(); it.hasNext();)
				{
					Settings other = graph.getNodeView((Node) it.next());
					if (other == view || (view.isSelected() && other.isSelected()))
					{
						moved.add(other);
						frames.add(other.getFrame());
						selection = (selection == null) ? other.getFrame() : selection.createUnion(other.getFrame());
					}
					else
					{
						others.add(other);
					}
				}
				ArrayList targets = new ArrayList();
				for (int i = 0; i < moved.size(); i++)
				{
					Settings object = (Settings) moved.get(i);
					for (int j = 0; j < others.size(); j++)
					{
						Settings target = (Settings) others.get(j);
						targets.add(new SnapTarget(object.getX(), object.getY(), target.getX(), target.getY(), true, true));
					}
				}
				editingMode.beginMove(start, targets, view.isSelected() ? selection : null);
			}

			public void mouseDragged(MouseEvent e)
			{
				if (moved.isEmpty())
				{
					return;
				}
				Coordinate mouse = toGraph(e.getX(), e.getY());
				Coordinate rest = editingMode.drag(start.x + mouse.x - grab.x, start.y + mouse.y - grab.y);
				for (int i = 0; rest != null && i < moved.size(); i++)
				{
					Rectangle2D frame = (Rectangle2D) frames.get(i);
					Settings view = (Settings) moved.get(i);
					double width = (border == 1) ? rest.x - frame.getMinX() : frame.getWidth();
					double height = (border == 0) ? rest.y - frame.getMinY() : frame.getHeight();
					double dx = (border < 0) ? rest.x - start.x : 0;
					double dy = (border < 0) ? rest.y - start.y : 0;
					view.setSize(width, height);
					view.setCenter(frame.getMinX() + dx + width / 2, frame.getMinY() + dy + height / 2);
				}
			}

			public void mouseReleased(MouseEvent e)
			{
				editingMode.cancelEditing();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		if (!GraphicsEnvironment.isHeadless())
		{
			new DropTarget(this, new DropTargetAdapter()
			{
				public void dragOver(DropTargetDragEvent e)
				{
					if (!dropHandler.rejectDrag(e) && dropHandler.acceptDrag(e) && dropHandler.dragOver(e) != null)
					{
						e.acceptDrag(DnDConstants.ACTION_COPY);
					}
					else
					{
						e.rejectDrag();
					}
				}

				public void drop(DropTargetDropEvent e)
				{
					if (!dropHandler.handleDrop(e))
					{
						e.rejectDrop();
						return;
					}
					e.acceptDrop(DnDConstants.ACTION_COPY);
					ClipboardGraph data = (ClipboardGraph) dropHandler.drop(e);
					if (data != null)
					{
						new CopyFactory().copy(data, graph, null);
						repaint();
					}
					e.dropComplete(data != null);
				}
			});
		}
	}

	public EditAction getGraph()
	{
		return graph;
	}

	/**
	 * Returns the mode in which things are dragged on this canvas.
	 */
	public EditingMode getEditingMode()
	{
		return editingMode;
	}

	/**
	 * Returns the graph point at x, y of this view.
	 */
	private Coordinate toGraph(double x, double y)
	{
		Point2D location = handle.getLocation();
		return new Coordinate(location.getX() + x / getZoom(), location.getY() + y / getZoom());
	}

	/**
	 * Shows another graph; the graph listeners hear of it.
	 */
	public void setGraph(EditAction graph)
	{
		EditAction old = this.graph;
		this.graph = graph;
		graphListeners.propertyChange(new PropertyChangeEvent(this, "graph", old, graph));
		repaint();
	}

	public void addGraphListener(PropertyChangeListener listener)
	{
		graphListeners.add(listener);
	}

	ViewHandle getViewHandle()
	{
		return handle;
	}

	public double getZoom()
	{
		return handle.getZoom();
	}

	public void setZoom(double zoom)
	{
		handle.setZoom(zoom);
	}

	public void updateView()
	{
		repaint();
	}

	/**
	 * Returns the graph point at the centre of the visible part.
	 */
	public Point2D getCenter()
	{
		Rectangle visible = getVisibleRect();
		Coordinate center = toGraph(visible.getCenterX(), visible.getCenterY());
		return new Point2D.Double(center.x, center.y);
	}

	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g.create();
		Point2D location = handle.getLocation();
		g2.scale(getZoom(), getZoom());
		g2.translate(-location.getX(), -location.getY());
		paintGraph(g2);
		editingMode.paintIndicators(g2);
		g2.dispose();
	}

	/**
	 * Paints the graph, sloppily below the threshold of the PAINT_DETAIL_THRESHOLD hint.
	 */
	void paintGraph(Graphics2D g)
	{
		Object hint = g.getRenderingHint(PAINT_DETAIL_THRESHOLD);
		double threshold = (hint instanceof Double) ? ((Double) hint).doubleValue() : DEFAULT_DETAIL_THRESHOLD;
		if (getZoom() < threshold)
		{
			painter.paintSloppy(g, graph);
		}
		else
		{
			painter.paint(g, graph);
		}
	}

	/**
	 * Prints the graph on one page, scaled down to fit.
	 */
	public int print(Graphics g, PageFormat format, int page)
	{
		Rectangle2D bounds = graph.getBounds();
		if (page > 0 || bounds.isEmpty())
		{
			return NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(format.getImageableX(), format.getImageableY());
		double scale = Math.min(1, Math.min(format.getImageableWidth() / bounds.getWidth(),
				format.getImageableHeight() / bounds.getHeight()));
		g2.scale(scale, scale);
		g2.translate(-bounds.getX(), -bounds.getY());
		painter.paint(g2, graph);
		g2.dispose();
		return PAGE_EXISTS;
	}

	/**
	 * Puts a copy of the selected nodes, and the edges between them, on the clipboard.
	 */
	public void copySelection(Clipboard clipboard)
	{
		ClipboardGraph data = new ClipboardGraph();
		new CopyFactory().copy(graph, data, new GraphHighlightFilter(graph));
		clipboard.setContents(new GraphTransferable(data), null);
	}

	/**
	 * Returns the graph that t holds, or null when t holds none.
	 */
	Object importData(Transferable t)
	{
		try
		{
			return (ClipboardGraph) t.getTransferData(transferFlavor);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	static DataFlavor getTransferFlavor()
	{
		return transferFlavor;
	}

	static DataFlavor[] getAcceptedFlavors()
	{
		return new DataFlavor[] { transferFlavor };
	}

	static boolean isSupported(DropTargetDragEvent e, DataFlavor[] flavors)
	{
		return containsAny(e.getCurrentDataFlavorsAsList(), flavors);
	}

	static boolean isSupported(DropTargetDropEvent e, DataFlavor[] flavors)
	{
		return containsAny(e.getCurrentDataFlavorsAsList(), flavors);
	}

	private static boolean containsAny(List offered, DataFlavor[] flavors)
	{
		for (int i = 0; i < flavors.length; i++)
		{
			if (offered.contains(flavors[i]))
			{
				return true;
			}
		}
		return false;
	}
}
