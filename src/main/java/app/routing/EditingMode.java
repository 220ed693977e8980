package app.routing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.graph.Node;
import app.geom.Coordinate;

/**
 * The mode in which bends, points, nodes and node borders are dragged on a graph canvas. A
 * drag snaps through a snapping context whose snap points are the centres of the graph's
 * nodes; its candidates are gathered again on each move, from the mouse and the snap
 * distance, with grids of the canvas's spacing around the drag's start. The drag is an edit of
 * the graph: it ends when the graph cancels it, and is cancelled when the canvas shows another
 * graph. While the shift key is held down on the canvas, nothing snaps.
 */
public class EditingMode
{
	final GraphCanvas view;

	SnapView snapContext;

	/**
	 * The snap distance, in view units.
	 */
	private final double snapDistance;

	/**
	 * The mode of the held shift key, which turns snapping off.
	 */
	final TriggerKeyMode snapOff;

	private PropertyChangeListener graphListener;

	private EditAction editGraph;

	/**
	 * The editor of the node whose border is dragged.
	 */
	private final NodeEditor editor;

	private final SnapLine line = new SnapLine(Color.BLUE);

	private Coordinate start;

	private BendInfo bend;

	private SnapPolicy mover;

	private SelectionSnapSupport selection;

	private byte border;

	/**
	 * The painters of the snaps where the last move came to rest.
	 */
	List painters = Collections.EMPTY_LIST;

	EditingMode(GraphCanvas view, double snapDistance)
	{
		this.view = view;
		this.snapDistance = snapDistance;
		editor = new NodeEditor(view);
		view.addGraphListener(new PropertyChangeHandler(this));
		snapOff = new TriggerKeyMode(view, KeyEvent.VK_SHIFT);
		view.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_SHIFT && !snapOff.isActive())
				{
					snapOff.start();
				}
			}
		});
	}

	/**
	 * Begins dragging the point at start: a bend snaps to the grid points around start near the
	 * mouse, then through BendDragPolicy; any other point snaps to the grid row around start
	 * near the mouse, and is reset to the nearest snap point.
	 */
	public void beginDrag(Coordinate start, BendInfo bend)
	{
		begin(start);
		this.bend = bend;
	}

	/**
	 * Begins moving objects from origin; they keep to the row or column of origin near the
	 * mouse, snap to their targets, if any, and back onto origin. A moved selection, of the given
	 * frame (null for none), moves by whole grid steps sideways near the mouse.
	 */
	void beginMove(Coordinate origin, List targets, Rectangle2D selection)
	{
		begin(origin);
		mover = targets.isEmpty() ? new NoSnapPolicy(snapDistance, null)
				: new MovingObjectsSnapHandler(0, view.getViewHandle(), snapDistance, origin, targets);
		this.selection = (selection == null) ? null : new SelectionSnapSupport(new GridMapping(selection.getMinX(),
				selection.getMinY(), 0), new GridMapping(selection.getMaxX(), selection.getMaxY(), 0));
	}

	/**
	 * Begins dragging a border of node from start: kind 0 for the bottom one, 1 for the right
	 * one. The node is edited meanwhile, and the border snaps to the grid around its corner.
	 */
	void beginResize(Node node, Coordinate start, byte kind)
	{
		begin(start);
		editor.startEditing(node);
		border = kind;
	}

	/**
	 * Ends the former drag, if any, and begins one from start as an edit of the graph.
	 */
	private void begin(Coordinate start)
	{
		cancelEditing();
		this.start = start;
		bend = null;
		mover = null;
		border = -1;
		EditAction graph = view.getGraph();
		snapContext = new SnapView(start);
		for (Iterator it = graph.getNodes().iterator(); it.hasNext();)
		{
			Settings node = graph.getNodeView((Node) it.next());
			snapContext.addPoint(new Coordinate(node.getX(), node.getY()));
		}
		if (graphListener == null)
		{
			graphListener = new PropertyChangeListener()
			{
				public void propertyChange(PropertyChangeEvent e)
				{
					if (e.getOldValue() == EditingMode.this && isEditing())
					{
						cancelEditing();
					}
				}
			};
			graph.addListener(graphListener);
		}
		editGraph = graph;
		graph.begin(this);
	}

	/**
	 * Returns where the point dragged to x, y comes to rest, and has the canvas paint the
	 * indicators of the snaps that hold there; null when no drag is going on.
	 */
	public Coordinate drag(double x, double y)
	{
		if (snapContext == null)
		{
			return null;
		}
		Coordinate mouse = new Coordinate(x, y);
		gather(mouse);
		Point2D.Double p = new Point2D.Double(x, y);
		byte snap = snapContext.snap(mouse, p);
		Coordinate rest = new Coordinate(p.x, p.y);
		painters = snapContext.createPainters(mouse, rest, snap);
		view.repaint();
		return rest;
	}

	/**
	 * Gathers the candidates of the drag for the mouse at its new place. Later candidates move
	 * the point last.
	 */
	private void gather(Coordinate mouse)
	{
		snapContext.clear();
		double distance = snapDistance / view.getZoom();
		double spacing = view.getViewHandle().getSpacing();
		if (snapOff.isActive())
		{
			snapContext.add(new NoSnapPolicy(snapDistance, null));
		}
		else if (border >= 0)
		{
			editor.addTo(snapContext, border);
		}
		else if (mover != null)
		{
			if (selection != null)
			{
				selection.addTo(snapContext, mouse, distance, spacing, line);
			}
			new AnchorTool(start).addTo(snapContext, mouse, distance);
			snapContext.add(mover);
			new SnapProvider(start).addTo(snapContext, mouse, distance);
		}
		else if (bend != null)
		{
			new PivotConstraint(start, spacing).addTo(snapContext, mouse, distance);
			snapContext.add(new BendDragPolicy(this, snapDistance, null, start, bend));
		}
		else
		{
			new GridSnapper(new GridMapping(start.x, start.y, spacing), new GridMapping(start.x, start.y, 0)).addTo(
					snapContext, mouse, distance, line);
			snapContext.add(new ResetSnapPolicy(this, snapDistance));
		}
	}

	/**
	 * Paints the indicators of the snaps where the last move came to rest.
	 */
	void paintIndicators(Graphics2D g)
	{
		g.setColor(line.color);
		for (int i = 0; i < painters.size(); i++)
		{
			((Paintable) painters.get(i)).paint(g);
		}
	}

	boolean isEditing()
	{
		return snapContext != null;
	}

	/**
	 * Ends the drag, if any.
	 */
	public void cancelEditing()
	{
		snapContext = null;
		painters = Collections.EMPTY_LIST;
		editor.cancelEditing();
		if (editGraph != null)
		{
			EditAction graph = editGraph;
			editGraph = null;
			graph.cancel(this);
		}
		view.repaint();
	}

	static double getSnapDistance(EditingMode mode)
	{
		return mode.snapDistance;
	}

	/**
	 * Returns the snap point of the mode's context nearest to x, y within distance, or null.
	 */
	static Coordinate findSnapPoint(EditingMode mode, double x, double y, double distance)
	{
		return mode.snapContext.nearest(x, y, distance);
	}

	/**
	 * Returns x, y moved, along the axes of constraint, onto the nearest snap point of context
	 * within distance; x, y when there is none.
	 */
	static Coordinate snapBendPoint(EditingMode mode, double x, double y, double distance, SnapView context,
			byte constraint)
	{
		Coordinate point = context.nearest(x, y, distance);
		if (point == null)
		{
			return new Coordinate(x, y);
		}
		return new Coordinate(((constraint & 1) != 0) ? point.x : x, ((constraint & 2) != 0) ? point.y : y);
	}

	static PropertyChangeListener getGraphListener(EditingMode mode)
	{
		return mode.graphListener;
	}

	static void setGraphListener(EditingMode mode, PropertyChangeListener listener)
	{
		mode.graphListener = listener;
	}
}
