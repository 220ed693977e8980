package app.routing;

import app.graph.Node;
import app.util.Filter;

/**
 * Accepts the nodes of a given graph.
 */
public class SubgraphFilter
{
	public boolean accept(EditAction graph, Node node)
	{
		return graph.includes(node);
	}

	/**
	 * Returns a filter that accepts what this one accepts for graph.
	 */
	public Filter createFilter(EditAction graph)
	{
		return new SubgraphNodeFilter(this, graph);
	}
}
