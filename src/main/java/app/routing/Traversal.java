package app.routing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

/**
 * Walks a graph breadth first from start nodes, level by level, along the edges.
 */
public class Traversal
{
	public void traverse(Collection start, TraversalListener listener)
	{
		HashSet reached = new HashSet(start);
		ArrayList level = new ArrayList(start);
		for (Iterator it = level.iterator(); it.hasNext();)
		{
			listener.addNode((Node) it.next());
		}
		for (int depth = 1; !level.isEmpty(); depth++)
		{
			listener.begin(depth);
			ArrayList next = new ArrayList();
			for (Iterator it = level.iterator(); it.hasNext();)
			{
				Node source = (Node) it.next();
				for (EdgeCursor edges = source.edges(); edges.hasCurrent(); edges.next())
				{
					Edge edge = edges.current();
					listener.collect(source, edge, edge.target(), depth);
					if (reached.add(edge.target()) && listener.select(source, edge, edge.target(), depth))
					{
						next.add(edge.target());
					}
				}
			}
			if (!listener.finish(depth))
			{
				return;
			}
			level = next;
		}
	}

	/**
	 * Adds to nodes those reached from start, and to edges those that lead from one level to
	 * the next.
	 */
	public void collectSelection(Collection start, Collection nodes, Collection edges)
	{
		traverse(start, new SelectionCollector(nodes, edges));
	}
}
