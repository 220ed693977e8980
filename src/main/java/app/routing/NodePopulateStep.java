package app.routing;

import app.graph.Node;

/**
 * Populates the step list with the step that processes the edges of a node.
 */
final class NodePopulateStep implements Step
{
	private final NodeStage owner;

	private final Node node;

	NodePopulateStep(NodeStage owner, Node node)
	{
		this.owner = owner;
		this.node = node;
	}

	public boolean advance()
	{
		owner.steps.add(new PendingEventSource(owner, node));
		return true;
	}
}
