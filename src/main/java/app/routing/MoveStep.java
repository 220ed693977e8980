package app.routing;

import app.geom.Coordinate;
import app.graph.Node;

/**
 * Moves a node to its place: the column of the current row that is next when the node is taken,
 * so the node keeps its group's row however late it moves.
 */
final class MoveStep implements Step
{
	private final NodeStage owner;

	private final Node node;

	private final Coordinate place;

	MoveStep(NodeStage owner, Node node)
	{
		this.owner = owner;
		this.node = node;
		this.place = owner.nextPlace();
	}

	public boolean advance()
	{
		NodeStage.getResult(owner).put(node, place);
		return true;
	}
}
