package app.routing;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * Searches back from a target: a node joins the search once one of its unblocked edges leads
 * to the target or to a node that has joined, until the source has joined.
 */
public class RouteSearch
{
	final LinkedList results = new LinkedList();

	final Graph nodeMapper;

	final BitSet visited = new BitSet();

	private final Node target;

	private final HashMap next = new HashMap();

	public RouteSearch(Graph graph, Node target)
	{
		this.nodeMapper = graph;
		this.target = target;
	}

	static Node getTarget(RouteSearch search)
	{
		return search.target;
	}

	void collect(Edge edge)
	{
		results.add(edge);
	}

	/**
	 * Returns the edges of a route from source to the target, or null when there is none.
	 */
	public List findRoute(Node source)
	{
		visited.clear();
		visited.set(target.index());
		boolean grew = true;
		while (grew && !visited.get(source.index()))
		{
			grew = false;
			for (Iterator it = nodeMapper.getNodes().iterator(); it.hasNext();)
			{
				Node node = (Node) it.next();
				Step task = new RoutingIterator(this, node, node);
				boolean done = visited.get(node.index());
				while (!done)
				{
					done = task.advance();
					if (!results.isEmpty() && !visited.get(node.index()))
					{
						visited.set(node.index());
						next.put(node, results.getFirst());
						grew = true;
					}
					results.clear();
				}
			}
		}
		if (!visited.get(source.index()))
		{
			return null;
		}
		ArrayList route = new ArrayList();
		for (Node node = source; node != target; node = nodeMapper.map(((Edge) next.get(node)).target()))
		{
			route.add(next.get(node));
		}
		return route;
	}
}
