package app.routing;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import app.graph.Graph;
import app.graph.Node;

/**
 * The nodes of a graph, some of which are group nodes that close a group.
 */
public class NodeHierarchy
{
	private final Set groupNodes;

	public NodeHierarchy(Set groupNodes)
	{
		this.groupNodes = groupNodes;
	}

	/**
	 * Returns the nodes of the root graph.
	 */
	Collection getNodes(Object root)
	{
		return ((Graph) root).getNodes();
	}

	Iterator iterator(Object nodes)
	{
		return ((Collection) nodes).iterator();
	}

	boolean isGroupNode(Node node)
	{
		return groupNodes.contains(node);
	}
}
