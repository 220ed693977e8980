package app.routing;

import java.util.ArrayList;

import app.graph.Graph;

/**
 * Holds graphs; a graph added here belongs to this model.
 */
public class GraphModel implements Model
{
	private final ArrayList graphs = new ArrayList();

	public void add(EditAction graph)
	{
		graphs.add(graph);
		graph.setModel(this);
	}

	public void remove(Graph graph)
	{
		graphs.remove(graph);
	}

	/**
	 * Detaches every graph from this model.
	 */
	public void detachAll()
	{
		GraphVisitor visitor = new GraphDetachVisitor(this);
		Object[] all = graphs.toArray();
		for (int i = 0; i < all.length; i++)
		{
			visitor.visit((Graph) all[i]);
		}
	}
}
