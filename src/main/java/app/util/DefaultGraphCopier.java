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

	public Edge mapEdge(Graph dm, Node sn, Node tn, Edge se)
	{
		Edge edge = dm.createEdge(sn, tn);
		edge.setMarked(se.isMarked());
		edge.setBlocked(se.isBlocked());
		return edge;
	}

	public Node mapNode(Graph dm, Node sn)
	{
		return dm.createNode();
	}

	public Graph getRoot()
	{
		return root;
	}

	public void copyMappings(Graph sm, Graph dm, Map nodeMap, Map edgeMap)
	{
		for (Iterator it = sm.getNodes().iterator(); it.hasNext();)
		{
			Node node = (Node) it.next();
			if (nodes == null || nodes.accept(node))
			{
				nodeMap.put(node, mapNode(dm, node));
			}
		}
		for (Iterator it = sm.getEdges().iterator(); it.hasNext();)
		{
			Edge edge = (Edge) it.next();
			Node source = (Node) nodeMap.get(edge.source());
			Node target = (Node) nodeMap.get(edge.target());
			if (source != null && target != null)
			{
				edgeMap.put(edge, mapEdge(dm, source, target, edge));
			}
		}
	}

	public void copyItem(Graph sm, Graph dm)
	{
		copyMappings(sm, dm, new HashMap(), new HashMap());
	}
}
