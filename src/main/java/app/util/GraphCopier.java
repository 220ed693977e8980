package app.util;

import java.util.Map;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * Copies the nodes and edges of one graph into another.
 */
public interface GraphCopier
{
	/**
	 * Creates in the graph copy an edge like edge, running from source to target, and returns it.
	 */
	Edge mapEdge(Graph copy, Node source, Node target, Edge edge);

	/**
	 * Creates in the graph copy a node for node and returns it.
	 */
	Node mapNode(Graph copy, Node node);

	/**
	 * Returns the graph that copies go into.
	 */
	Graph getRoot();

	/**
	 * Copies original into copy, filling nodeMap and edgeMap from each original to its copy.
	 */
	void copyMappings(Graph original, Graph copy, Map nodeMap, Map edgeMap);

	/**
	 * Copies original into copy.
	 */
	void copyItem(Graph original, Graph copy);
}
