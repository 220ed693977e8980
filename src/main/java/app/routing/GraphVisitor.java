/*
 * Callback that takes one graph per call; GraphModel.detachAll hands it each held graph.
 */
package app.routing;

import app.graph.Graph;

/**
 * Visits graphs.
 */
interface GraphVisitor
{
	void visit(Graph graph);
}
