package app.routing;

/**
 * A cell that belongs to an edge view, such as a bend.
 */
public class EdgeViewItem
{
	private final EdgeView view;

	public EdgeViewItem(EdgeView view)
	{
		this.view = view;
	}

	public EdgeView getEdgeView()
	{
		return view;
	}
}
