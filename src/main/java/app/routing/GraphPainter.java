package app.routing;

import app.graph.Edge;
import app.graph.Node;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

/**
 * A painter for graphs. Each node and edge view of a graph that
 * intersects the clip is handed to a cell painter which paints it
 * on a given <code>Graphics2D</code> object.
 */
public class GraphPainter implements GraphRenderer
{
	/**
	 * Primary paint order.
	 */
	private PaintOrder primaryModel;
	
	/**
	 * Secondary paint order.
	 */
	private PaintOrder secondaryModel;
	
	/**
	 * Optional object that acts as a lock for all objects to be repainted.
	 */
	private Object overrideLock;

	/**
	 * Constructs a new graph painter with default paint orders.
	 */
	public GraphPainter()
	{
		// Each order gets its own DefaultPaintOrder instance, so the two are never the same object
		// by default.
		this(new DefaultPaintOrder(), new DefaultPaintOrder());
	}
	
	/**
	 * Constructs a new graph painter with explicit paint orders.
	 */
	public GraphPainter(PaintOrder primary, PaintOrder secondary)
	{
		// The constructor accepts null orders; only the setters reject null.
		primaryModel = primary;
		secondaryModel = secondary;
	}
	
	/**
	 * Returns the current primary model.
	 */
	public PaintOrder getPrimaryModel()
	{
		return primaryModel;
	}
	
	/**
	 * Sets the primary model.
	 */
	public void setPrimaryModel(PaintOrder model)
	{
		if (model == null)
		{
			throw new IllegalArgumentException("null");
		}

		primaryModel = model;
	}
	
	/**
	 * Returns the current secondary model.
	 */
	public PaintOrder getSecondaryModel()
	{
		return secondaryModel;
	}
	
	/**
	 * Sets the secondary model.
	 */
	public void setSecondaryModel(PaintOrder model)
	{
		if (model == null)
		{
			throw new IllegalArgumentException("null");
		}

		secondaryModel = model;
	}
	
	/**
	 * Paints the graph.
	 */
	public void paint(Graphics2D g, EditAction graph)
	{
		// A new cell painter is built on every call and handed this painter.
		paintWith(g, graph, new DetailedCellPainter(this));
	}
	
	/**
	 * Paints the graph in a sloppy fashion.
	 */
	public void paintSloppy(Graphics2D g, EditAction graph)
	{
		paintWith(g, graph, new SloppyCellPainter(this));
	}

	/**
	 * Shared implementation of paint and sloppy paint.
	 */
	private void paintWith(Graphics2D g, EditAction graph, CellPainter painter)
	{
		boolean altFlow = Settings.altFlow;
		// getClipBounds returns null when no clip is set; the graph's bounding box then serves as
		// the clip, so cells are still culled against the graph's extent.
		Rectangle clip = g.getClipBounds();
		
		if (clip == null)
		{
			clip = graph.getBoundingBox();
		}

		// The cell order comes from the cell painter, not directly from the primary or secondary
		// model fields.
		PaintOrder model = painter.getPaintOrder();
		
		// Without an override, cells are painted with no locking at all.
		if (!hasOverride())
		{
			Iterator iterator = model.cells(graph, PaintOrder.NODES | PaintOrder.EDGES);

			while (true)
			{
				if (!iterator.hasNext())
				{
					return;
				}

				Object cell = iterator.next();

				// Edges are culled by the edge view's own intersects test, nodes by their united
				// bounds.
				if (cell instanceof Edge)
				{
					EdgeView edgeView =
						graph.getEdgeView((Edge) cell);

					if (!intersectsNode(edgeView, clip))
					{
						continue;
					}

					painter.paintEdgeView(g, edgeView);

					if (!altFlow)
					{
						continue;
					}
				}

				if (cell instanceof Node)
				{
					Settings nodeView =
						graph.getNodeView((Node) cell);

					if (intersectsEdge(nodeView, clip))
					{
						painter.paintNodeView(g, nodeView);
						
						if (altFlow)
						{
							break;
						}
					}
				}
			}
		}

		// With an override, every cell is painted while holding its lock
		Iterator iterator = model.cells(graph, PaintOrder.NODES | PaintOrder.EDGES);

		// Each view is fetched before its lock is taken; only the clip test and the paint run
		// under the lock.
		while (iterator.hasNext())
		{
			Object cell = iterator.next();

			if (cell instanceof Edge)
			{
				Edge edge = (Edge) cell;
				EdgeView edgeView =
					graph.getEdgeView(edge);

				synchronized (lockFor(edge))
				{
					if (intersectsNode(edgeView, clip))
					{
						painter.paintEdgeView(g, edgeView);
					}
				}

				continue;
			}

			if (cell instanceof Node)
			{
				Node node = (Node) cell;
				Settings nodeView =
					graph.getNodeView(node);

				synchronized (lockForEdge(node))
				{
					if (intersectsEdge(nodeView, clip))
					{
						painter.paintNodeView(g, nodeView);
					}
				}
			}
		}
	}
	
	/**
	 * Paints the given edge view.
	 */
	protected void paintNode(Graphics2D g, EdgeView view)
	{
		view.paint(g);
	}
	
	/**
	 * Paints the given node view.
	 */
	protected void paintEdge(Graphics2D g, Settings view)
	{
		view.paint(g);
	}
	
	/**
	 * Paints the given edge view in a sloppy fashion.
	 */
	protected void paintNodeSloppy(Graphics2D g, EdgeView view)
	{
		view.paintSloppy(g);
	}
	
	/**
	 * Paints the given node view in a sloppy fashion.
	 */
	protected void paintEdgeSloppy(Graphics2D g, Settings view)
	{
		view.paintSloppy(g);
	}

	/**
	 * Checks whether the bounds of the node view intersect the clip.
	 */
	protected boolean intersectsEdge(Settings view, Rectangle2D clip)
	{
		// The rectangle is shared through GeometryCache, so its contents are only valid until its
		// next use.
		Rectangle2D.Double bounds =
			GeometryCache.getInstance()
				.tempRect;
		// Width and height of -1 reset the shared rectangle to an empty state before unionBounds
		// fills it in.
		bounds.height = -1;
		bounds.width = -1;

		view.unionBounds(bounds);

		return bounds.intersects(clip.getX(), clip.getY(), clip.getWidth(), clip
				.getHeight());
	}

	/**
	 * Checks whether the edge view intersects the clip.
	 */
	protected boolean intersectsNode(EdgeView view, Rectangle2D clip)
	{
		return view.intersects(clip);
	}

	/**
	 * Returns the override. An override is an object that is locked while
	 * painting.
	 */
	public Object getOverride()
	{
		return overrideLock;
	}
	
	/**
	 * See {@link #getOverride()}.
	 */
	public void setOverride(Object value)
	{
		this.overrideLock = value;
	}

	/**
	 * Checks whether an override is defined and returns true if one is
	 * defined, false otherwise.
	 */
	protected boolean hasOverride()
	{
		return getOverride() != null;
	}

	/**
	 * Returns the override if it is not null, <code>cell</code> otherwise.
	 */
	protected Object lockFor(Edge cell)
	{
		Object override =
			getOverride();

		// With an override set, every cell locks on the same monitor, so one paint pass and other
		// code holding the override exclude each other.
		return (override != null) ? override : cell;
	}

	/**
	 * Returns the override if it is not null, <code>node</code> otherwise.
	 */
	protected Object lockForEdge(Node node)
	{
		Object override =
			getOverride();

		return (override != null) ? override : node;
	}
	
}
