package app.routing;

import java.util.Iterator;

/**
 * Gives the order in which the cells of a graph are painted.
 */
public interface PaintOrder
{
	/**
	 * Bit of {@link #cells(EditAction, int)} for nodes.
	 */
	int NODES = 1;

	/**
	 * Bit of {@link #cells(EditAction, int)} for edges.
	 */
	int EDGES = 2;

	/**
	 * Returns the nodes and edges of the graph that kinds asks for, in paint order.
	 */
	Iterator cells(EditAction graph, int kinds);
}
