package app.routing;

import java.util.ArrayList;

/**
 * Closes a group of nodes: records it and starts the next row.
 */
final class GroupStep implements Step
{
	private final NodeStage owner;

	private final ArrayList nodes;

	GroupStep(NodeStage owner, ArrayList nodes)
	{
		this.owner = owner;
		this.nodes = nodes;
	}

	public boolean advance()
	{
		NodeGroup group = new NodeGroup(nodes.size());
		group.nodes.addAll(nodes);
		owner.groups.add(group);
		owner.row++;
		owner.column = 0;
		return true;
	}
}
