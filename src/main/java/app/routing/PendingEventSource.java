package app.routing;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

/**
 * Step that processes the edges of a node while no other work is pending.
 */
final class PendingEventSource
		implements Step
{
	private final EdgeCursor cursor;
	private final NodeStage owner;

	PendingEventSource(NodeStage stage, Node node)
	{
		this.owner = stage;
		// The cursor is taken once, so each edge is seen at most once across advance calls.
		this.cursor = node.edges();
	}

	public boolean advance()
	{
		while (cursor.hasCurrent()) {
			if (!this.owner.pending.isEmpty()) {
				// Wait until the pending work is done.
				break;
			}

			Edge entry = cursor.current();
			if (owner.visited.get(entry.target().index())
					|| entry.isMarked()) {
				owner.processEdge(entry);
			}
			cursor.next();

			if (Settings.enabled) {
				break;
			}
		}
		// Reports done only once the cursor is exhausted. Stopping for pending work returns false.
		return !cursor.hasCurrent();
	}

}
