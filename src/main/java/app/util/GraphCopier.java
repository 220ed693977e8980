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
	 * Creates in dm the copy of se, running from sn to tn, and returns it.
	 */
	Edge mapEdge(Graph dm, Node sn, Node tn, Edge se);

	/**
	 * Creates in dm the copy of sn and returns it.
	 */
	Node mapNode(Graph dm, Node sn);

	/**
	 * Returns the graph that copies go into.
	 */
	Graph getRoot();

	/**
	 * Copies sm into dm, filling nodeMap and edgeMap from each original to its copy.
	 */
	void copyMappings(Graph sm, Graph dm, Map nodeMap, Map edgeMap);

	/**
	 * Copies sm into dm.
	 */
	void copyItem(Graph sm, Graph dm);
}
