package app.routing;

import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * Previews a route from a source to a final target: walks the edges breadth first, one
 * segment at a time, skipping blocked edges.
 */
public class RoutePreview
{
	final LinkedList pendingEdges = new LinkedList();

	final Graph nodeResolver;

	final BitSet visited = new BitSet();

	private final Node finalTarget;

	private final HashMap reachedBy = new HashMap();

	public RoutePreview(Graph graph, Node finalTarget)
	{
		this.nodeResolver = graph;
		this.finalTarget = finalTarget;
	}

	static Node getFinalTarget(RoutePreview preview)
	{
		return preview.finalTarget;
	}

	void addSegment(Edge segment)
	{
		pendingEdges.add(segment);
	}

	/**
	 * Returns the edges of a route from source to the final target, or null when there is none.
	 */
	public List findRoute(Node source)
	{
		LinkedList tasks = new LinkedList();
		pendingEdges.clear();
		visited.clear();
		reachedBy.clear();
		visited.set(source.index());
		tasks.add(new EdgeRouteIterator(this, source, source));
		while (!tasks.isEmpty() || !pendingEdges.isEmpty())
		{
			if (pendingEdges.isEmpty())
			{
				if (((Step) tasks.getFirst()).advance())
				{
					tasks.removeFirst();
				}
				continue;
			}
			Edge segment = (Edge) pendingEdges.removeFirst();
			Node target = nodeResolver.resolve(segment.targetKey());
			if (visited.get(target.index()))
			{
				continue;
			}
			visited.set(target.index());
			reachedBy.put(target, segment);
			if (target == finalTarget)
			{
				LinkedList route = new LinkedList();
				for (Node node = target; node != source; node = ((Edge) route.getFirst()).source())
				{
					route.addFirst(reachedBy.get(node));
				}
				return route;
			}
			tasks.add(new EdgeRouteIterator(this, source, target));
		}
		return null;
	}
}
