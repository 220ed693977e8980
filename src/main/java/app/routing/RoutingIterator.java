/*
 * Runs one resumable step of a route search that walks the edges of a single node. Each usable
 * edge is passed to the search's collect method. The loop stops as soon as the search holds any
 * result, or when the node's edges run out.
 */
package app.routing;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

final class RoutingIterator implements Step {
    private final EdgeCursor cursor;
    private final RouteSearch routeSearch;
    private final Node from;
    
    RoutingIterator(RouteSearch search, Node source, Node node) {
        this.routeSearch = search;
        this.from = source;
        this.cursor = node.edges();
    }
    
    // Consumes edges while the search has no results yet; returns true once all edges are consumed.
    @Override
    public boolean advance() {
        while (cursor.hasCurrent() && routeSearch.results.isEmpty()) {
            Edge edge = cursor.current();
            Node opposite
                    = routeSearch.nodeMapper.map(edge.target());
            // An edge qualifies only if it is not blocked and its mapped target is the search
            // target or an already visited node. That node must also differ from the node this
            // step came from.
            if (!edge.isBlocked()
                    && ((opposite
                         == RouteSearch.getTarget(routeSearch))
                        || routeSearch.visited.get(opposite.index()))
                    && opposite != from) {
                routeSearch.collect(edge);
            }
            cursor.next();
        }
        return !cursor.hasCurrent();
    }
}
