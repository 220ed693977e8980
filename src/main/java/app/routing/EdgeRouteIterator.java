/*
 * advance resumes the cursor of the node given at construction, which may differ from source. It
 * stops when the cursor runs out or when owner.pendingEdges holds entries, so one walk can be
 * spread over many calls.
 */
package app.routing;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

/**
 * Task that walks the edges of a node and adds qualifying segments to the
 * route preview while no segments are pending.
 */
final class EdgeRouteIterator implements Step {
    private final Node source;
    private final EdgeCursor cursor;
    private final RoutePreview owner;

    EdgeRouteIterator(RoutePreview owner, Node source, Node node) {
        this.owner = owner;
        this.source = source;
        // Reset so the walk starts at the node's first edge.
        this.cursor = node.edges();
        cursor.reset();
    }

    public boolean advance() {
        boolean altFlow = Settings.altFlow;
        boolean state;
        while (true) {
            if (cursor.hasCurrent()) {
                state = owner.pendingEdges.isEmpty();
                if (altFlow) {
                    break;
                }
                if (state) {
                    final Edge segment = cursor.current();
                    final Node target = owner.nodeResolver.resolve(segment.targetKey());
                    // An unblocked edge is added when its target is not source and is either the
                    // final target or not yet marked in visited.
                    if (!segment.isBlocked()
                            && (target == RoutePreview.getFinalTarget(owner) || !owner.visited
                            .get(target.index()))
                            && target != this.source) {
                        owner.addSegment(segment);
                    }

                    cursor.next();
                    if (!altFlow) {
                        continue;
                    }
                }
            }
            state = cursor.hasCurrent();
            break;
        }

        // True means the cursor is exhausted. False means the walk paused on pending edges, and
        // the next call restarts at the same edge.
        return !state;
    }
}
