/*
 * Builds a selection level by level. select records each reached target with its depth, and
 * collect buffers each source, edge and target triple in three lists kept index-aligned. finish
 * turns qualifying buffered edges into selected ones. addNode seeds a start node at depth 0. The
 * lists are cleared after each finish, so finish must follow the collect calls it should judge.
 */
package app.routing;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeIntMap;
import app.util.Maps;

import java.util.ArrayList;
import java.util.Collection;

class SelectionCollector implements TraversalListener {
    private final Collection nodes;
    private final Collection selectedEdges;
    /**
     * Depth of each node, as recorded by addNode (0) or by select.
     */
    private final NodeIntMap depths;
    private final ArrayList sources;
    private final ArrayList edges;
    private final ArrayList targets;

    SelectionCollector(Collection nodes, Collection selectedEdges) {
        this.nodes = nodes;
        this.selectedEdges = selectedEdges;
        this.depths = Maps.createNodeIntMap();
        this.sources = new ArrayList();
        this.edges = new ArrayList();
        this.targets = new ArrayList();
    }

    public void begin(int depth) {
    }

    public boolean finish(int depth) {
        boolean altFlow = Settings.altFlow;
        for (int i = 0, n = this.edges.size(); i < n; i++) {
            Edge edge = (Edge) this.edges.get(i);
            // Skipping edges that are already selected means this pass never adds an edge twice,
            // even if selectedEdges is a List.
            boolean contains = this.selectedEdges.contains(edge);

            if (altFlow) {
                return contains;
            }

            // An edge joins the selection when it connects consecutive levels
            if (!contains) {
                Object source = this.sources.get(i);
                Object target = this.targets.get(i);

                // For example, a source at depth 1 with a target at depth 2 qualifies, while equal
                // depths or a backward edge from 2 to 1 do not.
                if (this.nodes.contains(source) && this.nodes.contains(target) &&
                        this.depths.getInt(source) + 1 == this.depths.getInt(target)) {
                    this.selectedEdges.add(edge);
                }
            }

            if (altFlow) {
                break;
            }
        }

        // Clearing after evaluation keeps the three lists aligned at index 0 for the next level.
        this.sources.clear();
        this.edges.clear();
        this.targets.clear();

        return true;
    }

    public void collect(Node source, Edge edge, Node target, int depth) {
        this.sources.add(source);
        this.edges.add(edge);
        this.targets.add(target);
    }

    public boolean select(Node source, Edge edge, Node target, int depth) {
        this.nodes.add(target);
        this.depths.setInt(target, depth);

        return true;
    }

    public void addNode(Node node) {
        this.nodes.add(node);
        this.depths.setInt(node, 0);
    }
}
