package app.routing;

/**
 * Holds a graph together with its state.
 */
final class GraphStateHolder
{
	/**
	 * Both fields are final, so the pair cannot be reassigned after construction.
	 */
	private final EditAction graph;
	private final ViewState state;

	/**
	 * Constructs a GraphStateHolder
	 * @param graph
	 * @param state
	 */
	public GraphStateHolder(EditAction graph, ViewState state)
	{
		super();
		this.graph = graph;
		this.state = state;
	}

	public EditAction getGraph()
	{
		return graph;
	}

	public ViewState getState()
	{
		return state;
	}
}
