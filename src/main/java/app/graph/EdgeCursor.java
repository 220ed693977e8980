/*
 * Walks a list of edges by index: check hasCurrent before calling current, call next to advance,
 * and call reset to start over.
 */
package app.graph;

import java.util.List;

/**
 * A cursor over a list of edges.
 */
public class EdgeCursor
{
	private final List edges;

	private int position;

	public EdgeCursor(List edges)
	{
		this.edges = edges;
	}

	public boolean hasCurrent()
	{
		// Reads the list's size on every check, so edges added to the list meanwhile are still
		// reached.
		return position < edges.size();
	}

	public Edge current()
	{
		return (Edge) edges.get(position);
	}

	public void next()
	{
		position++;
	}

	public void reset()
	{
		position = 0;
	}
}
