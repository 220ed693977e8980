package app.routing;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

final class RoutingIterator implements Step {
    private final EdgeCursor pending;
    private final RouteSearch routeSearch;
    private final Node from;
    
    RoutingIterator(RouteSearch search, Node source, Node to) {
        this.routeSearch = search;
        this.from = source;
        this.pending = to.edges();
    }
    
    // Consumes edges while the search has no results yet; returns true once all edges are consumed.
    @Override
    public boolean advance() {
        // Stops as soon as results appear, leaving the rest of the edges for the next call.
        while (pending.hasCurrent() && routeSearch.results.isEmpty()) {
            Edge edge = pending.current();
            Node opposite
                    = routeSearch.nodeMapper.map(edge.target());
            // Collects unblocked edges whose mapped end is the search target or an already visited
            // node, but not the source.
            if (!edge.isBlocked()
                    && ((opposite
                         == RouteSearch.getTarget(routeSearch))
                        || routeSearch.visited.get(opposite.index()))
                    && opposite != from) {
                routeSearch.collect(edge);
            }
            pending.next();
        }
        // False when the loop stopped early because of results.
        return !pending.hasCurrent();
    }
}
