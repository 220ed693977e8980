package app.graph;

import java.util.ArrayList;

/**
 * A node of a graph, numbered in the order of creation.
 */
public class Node
{
	final Graph graph;

	final ArrayList edges = new ArrayList();

	private final int index;

	Node(Graph graph, int index)
	{
		this.graph = graph;
		this.index = index;
	}

	public int index()
	{
		return index;
	}

	/**
	 * Returns a cursor over the edges that leave this node.
	 */
	public EdgeCursor edges()
	{
		return new EdgeCursor(edges);
	}

	public String toString()
	{
		return "n" + index;
	}
}
