package app.routing;

import app.graph.Node;
import app.util.Filter;

/**
 * Accepts the nodes that the owning filter accepts for a given graph.
 */
class SubgraphNodeFilter
		implements Filter
{
	private final EditAction graph;
	private final SubgraphFilter owner;

	SubgraphNodeFilter(SubgraphFilter filter, EditAction graph)
	{
		this.owner = filter;
		this.graph = graph;
	}

	public boolean accept(Object obj)
	{
		// Only Node objects can be passed; any other type throws ClassCastException.
		return this.owner.accept(graph, (Node) obj);
	}

}
