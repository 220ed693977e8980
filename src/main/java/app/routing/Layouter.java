package app.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.graph.Node;
import app.util.Filter;

/**
 * Orders the nodes of a graph for a layout.
 */
public class Layouter
{
	/**
	 * Returns the nodes that filter accepts, in the order of their views' measure once action
	 * is applied to graph.
	 */
	List order(EditAction graph, GraphAction action, Filter filter)
	{
		action.apply(graph);
		ArrayList entries = new ArrayList();
		for (Iterator it = graph.getNodes().iterator(); it.hasNext();)
		{
			Node node = (Node) it.next();
			if (filter.accept(node))
			{
				Settings view = graph.getNodeView(node);
				entries.add(new SortEntry(action.measure(view), node, false, view.getX(), view.getY()));
			}
		}
		Collections.sort(entries);
		ArrayList nodes = new ArrayList();
		for (Iterator it = entries.iterator(); it.hasNext();)
		{
			nodes.add(((SortEntry) it.next()).node);
		}
		return nodes;
	}

	/**
	 * Returns the members of the set in turn around the centre of the graph.
	 */
	public List orderAround(EditAction graph, Set members)
	{
		return order(graph, new AngularCoordinate(), createFilter(members));
	}

	Filter createFilter(Set set)
	{
		return new SetMembershipFilter(this, set);
	}
}
