package app.routing;

import app.graph.Edge;

/**
 * A cell that stands for the edge of an edge view, such as its label.
 */
public class EdgeItem
{
	private final EdgeView view;

	public EdgeItem(EdgeView view)
	{
		this.view = view;
	}

	public Edge getEdge()
	{
		return view.getEdge();
	}
}
