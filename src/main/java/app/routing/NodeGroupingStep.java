package app.routing;

import java.util.ArrayList;
import java.util.Iterator;

import app.graph.Node;

/**
 * Performs node grouping by inserting steps into the step list
 * of the specified stage.
 */
final class NodeGroupingStep
		implements Step
{
	private final NodeStage owner;
	private final Iterator nodes;
	private ArrayList group;

	NodeGroupingStep(NodeStage layout)
	{
		this.owner = layout;
		// The iterator is created once, so each later advance call resumes where the previous one
		// stopped.
		this.nodes = owner.model.iterator(owner.model.getNodes(owner.root));
		this.group = new ArrayList();
	}

	public boolean advance()
	{
		int count = 0;
		while (nodes.hasNext()) {
			if (!owner.pending.isEmpty()) {
				// We do not modify the step list while work is pending.
				break;
			}

			Node node = (Node) nodes.next();
			// Nodes are marked visited as soon as they are taken.
			owner.visited.set(node.index());

			// A group node closes the current group of collected nodes
			group.add(node);
			// The group node itself belongs to the group it closes.
			if (owner.model.isGroupNode(node)
					&& !group.isEmpty()) {
				GroupStep groupStep = new GroupStep(owner, group);
				owner.steps.add(groupStep);
				count++;
				group = new ArrayList();
			}

			MoveStep move = new MoveStep(owner, node);
			int prev = owner.steps.size();
			owner.steps.add(move);
			count++;

			NodePopulateStep populator = new NodePopulateStep(owner, node);
			int prevPop = owner.steps.size();
			owner.steps.add(populator);
			count++;

			// count tracks the steps this call leaves in the list. Steps that finish at once are
			// removed and no longer counted.
			if (populator.advance()) {
				owner.steps.remove(prevPop);
				count--;

				// Steps that finish right away are removed from the list again.
				if (owner.pending.isEmpty()
						&& move.advance()) {
					owner.steps.remove(prev);

					// Then try to finish the last step in the list as well.
					if (--count > 0) {
						if (owner.pending.isEmpty()) {
							int idx = owner.steps.size() - 1;
							Step last = (Step) owner.steps.get(idx);

							if (last.advance()) {
								owner.steps.remove(idx);
								count--;
							}
						}
					}
				}

				if (Settings.enabled) {
					continue;
				}
			}

			if (Settings.enabled) {
				break;
			}
		}

		if (!nodes.hasNext()
				&& !group.isEmpty()) {
			GroupStep groupStep = new GroupStep(owner, group);
			int prev = owner.steps.size();
			owner.steps.add(groupStep);
			count++;

			// Remove the group step again if it finishes right away.
			if (groupStep.advance()) {
				owner.steps.remove(prev);
				count--;
			}

			group = new ArrayList();
		}

		// Done only when every node has been taken and no step added by this call remains.
		return (!nodes.hasNext() && count == 0);
	}

}
