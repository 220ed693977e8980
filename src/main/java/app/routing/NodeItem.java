package app.routing;

/**
 * A cell that belongs to a node view, such as its label.
 */
public class NodeItem
{
	private final Settings view;

	public NodeItem(Settings view)
	{
		this.view = view;
	}

	public Settings getNodeView()
	{
		return view;
	}
}
