package app.routing;

import app.graph.Node;

/**
 * Populates the stage's pending work with the edges of a node that are ready: done once every
 * edge of the node has been seen.
 */
final class NodePopulateStep implements Step
{
	private final Step edges;

	NodePopulateStep(NodeStage owner, Node node)
	{
		this.edges = new PendingEventSource(owner, node);
	}

	public boolean advance()
	{
		return edges.advance();
	}
}
