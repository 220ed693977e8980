package app.routing;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.util.Filter;

/**
 * The graph that views show: a graph with a view for each node and each edge. It also keeps
 * the edits that editors have begun on it, and tells its listeners when one begins or is
 * cancelled.
 */
public class EditAction extends Graph
{
	private final HashMap nodeViews = new HashMap();

	private final HashMap edgeViews = new HashMap();

	private final ArrayList edits = new ArrayList();

	private final PropertyChangeListenerList listeners = new PropertyChangeListenerList();

	private Model model;

	public Node createNode()
	{
		Node node = super.createNode();
		nodeViews.put(node, new Settings());
		return node;
	}

	public Edge createEdge(Node source, Node target)
	{
		Edge edge = super.createEdge(source, target);
		edgeViews.put(edge, new EdgeView(edge, getNodeView(source), getNodeView(target)));
		return edge;
	}

	public Settings getNodeView(Node node)
	{
		return (Settings) nodeViews.get(node);
	}

	public EdgeView getEdgeView(Edge edge)
	{
		return (EdgeView) edgeViews.get(edge);
	}

	/**
	 * Returns the union of the node views' bounds; empty (negative size) without nodes.
	 */
	public Rectangle2D getBounds()
	{
		Rectangle2D.Double bounds = new Rectangle2D.Double(0, 0, -1, -1);
		for (Iterator it = getNodes().iterator(); it.hasNext();)
		{
			getNodeView((Node) it.next()).unionBounds(bounds);
		}
		return bounds;
	}

	/**
	 * Returns the smallest integer rectangle holding {@link #getBounds()}.
	 */
	public Rectangle getBoundingBox()
	{
		Rectangle2D bounds = getBounds();
		if (bounds.getWidth() < 0)
		{
			return new Rectangle(0, 0, -1, -1);
		}
		return bounds.getBounds();
	}

	/**
	 * Returns a filter that accepts the nodes of this graph.
	 */
	public Filter getNodeFilter()
	{
		return new GraphNodeFilter(this);
	}

	public void addListener(PropertyChangeListener listener)
	{
		listeners.add(listener);
	}

	public void removeListener(Object listener)
	{
		listeners.remove(listener);
	}

	/**
	 * Records an edit begun on this graph.
	 */
	public void begin(Object edit)
	{
		edits.add(edit);
		listeners.propertyChange(new PropertyChangeEvent(this, "edit", null, edit));
	}

	/**
	 * Cancels an edit begun on this graph; an edit that is not pending is ignored.
	 */
	public void cancel(Object edit)
	{
		if (edits.remove(edit))
		{
			listeners.propertyChange(new PropertyChangeEvent(this, "edit", edit, null));
		}
	}

	public Model getModel()
	{
		return model;
	}

	public void setModel(Model model)
	{
		this.model = model;
	}
}
