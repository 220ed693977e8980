package app.routing;

import app.graph.Node;

/**
 * Moves a node to its place: the next column of the current row.
 */
final class MoveStep implements Step
{
	private final NodeStage owner;

	private final Node node;

	MoveStep(NodeStage owner, Node node)
	{
		this.owner = owner;
		this.node = node;
	}

	public boolean advance()
	{
		owner.place(node);
		return true;
	}
}
