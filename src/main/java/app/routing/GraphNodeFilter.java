/*
 * Accepts a cell only when the graph includes it. Cells must be Node instances, or the cast throws
 * ClassCastException.
 */
package app.routing;

import app.graph.Node;
import app.util.Filter;

class GraphNodeFilter implements Filter {
    private final EditAction graph;

    GraphNodeFilter(EditAction graph) {
        this.graph = graph;
    }

    public boolean accept(Object cell) {
        return this.graph.includes((Node) cell);
    }
}
