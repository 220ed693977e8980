/*
 * Copies the nodes a filter accepts into a copy graph, then each edge whose two ends were both
 * copied, carrying over the edge's marked and blocked flags. copyMappings works in two passes,
 * nodes first, so that the edge pass can look up both ends of every edge in nodeMap. copyItem runs
 * copyMappings with fresh maps and drops them afterwards.
 */
package app.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * Copies the nodes that a filter accepts, and the edges between them, into a root graph.
 */
public class DefaultGraphCopier implements GraphCopier
{
	private final Graph root;

	private final Filter nodes;

	/**
	 * @param nodes the nodes to copy, or null for all
	 */
	public DefaultGraphCopier(Graph root, Filter nodes)
	{
		this.root = root;
		this.nodes = nodes;
	}

	public Edge mapEdge(Graph copy, Node source, Node target, Edge edge)
	{
		Edge mapped = copy.createEdge(source, target);
		mapped.setMarked(edge.isMarked());
		mapped.setBlocked(edge.isBlocked());
		return mapped;
	}

	public Node mapNode(Graph copy, Node node)
	{
		return copy.createNode();
	}

	public Graph getRoot()
	{
		return root;
	}

	public void copyMappings(Graph original, Graph copy, Map nodeMap, Map edgeMap)
	{
		for (Iterator it = original.getNodes().iterator(); it.hasNext();)
		{
			Node node = (Node) it.next();
			if (nodes == null || nodes.accept(node))
			{
				nodeMap.put(node, mapNode(copy, node));
			}
		}
		for (Iterator it = original.getEdges().iterator(); it.hasNext();)
		{
			Edge edge = (Edge) it.next();
			Node source = (Node) nodeMap.get(edge.source());
			Node target = (Node) nodeMap.get(edge.target());
			// An end the filter rejected has no entry in nodeMap, so its edges are skipped; with A
			// accepted and B rejected, the edge from A to B is not copied.
			if (source != null && target != null)
			{
				edgeMap.put(edge, mapEdge(copy, source, target, edge));
			}
		}
	}

	public void copyItem(Graph original, Graph copy)
	{
		copyMappings(original, copy, new HashMap(), new HashMap());
	}
}
