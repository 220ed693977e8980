package app.routing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;

import app.graph.Node;
import app.geom.Coordinate;

/**
 * The mode in which bends and objects are dragged on a graph canvas. A drag snaps through a
 * snapping context whose snap points are the centres of the graph's nodes. The drag is an
 * edit of the graph: it ends when the graph cancels it, and is cancelled when the canvas
 * shows another graph. While the shift key is held down on the canvas, a drag begun does not
 * snap.
 */
class EditingMode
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

	EditingMode(GraphCanvas view, double snapDistance)
	{
		this.view = view;
		this.snapDistance = snapDistance;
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
	 * Begins dragging the point at start: a bend snaps through BendDragPolicy, any other point
	 * is reset to the nearest snap point; nothing snaps while snapping is off.
	 */
	void beginDrag(Coordinate start, BendInfo bend)
	{
		SnapView context = begin(start);
		if (snapOff.isActive())
		{
			context.add(new NoSnapPolicy(snapDistance, null));
		}
		else if (bend != null)
		{
			context.add(new BendDragPolicy(this, snapDistance, null, start, bend));
		}
		else
		{
			context.add(new ResetSnapPolicy(this, snapDistance));
		}
	}

	/**
	 * Begins moving objects from origin; they snap to their targets.
	 */
	void beginMove(Coordinate origin, List targets)
	{
		begin(origin).add(new MovingObjectsSnapHandler(0, view.getViewHandle(), snapDistance, origin, targets));
	}

	/**
	 * Ends the former drag, if any, and begins one from start as an edit of the graph.
	 */
	private SnapView begin(Coordinate start)
	{
		cancelEditing();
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
		return snapContext;
	}

	/**
	 * Returns where the point dragged to x, y comes to rest.
	 */
	Coordinate drag(double x, double y)
	{
		Point2D.Double p = new Point2D.Double(x, y);
		snapContext.snap(new Coordinate(x, y), p);
		return new Coordinate(p.x, p.y);
	}

	boolean isEditing()
	{
		return snapContext != null;
	}

	void cancelEditing()
	{
		snapContext = null;
		if (editGraph != null)
		{
			EditAction graph = editGraph;
			editGraph = null;
			graph.cancel(this);
		}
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
