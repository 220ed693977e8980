package app.graph;

import java.util.ArrayList;

import app.routing.GraphModel;

/**
 * A directed graph: nodes, and edges that run from one node to another.
 */
public class Graph
{
	private final ArrayList nodes = new ArrayList();

	private final ArrayList edges = new ArrayList();

	/**
	 * Creates a node and adds it to this graph.
	 */
	public Node createNode()
	{
		Node node = new Node(this, nodes.size());
		nodes.add(node);
		return node;
	}

	/**
	 * Creates an edge from source to target, both nodes of this graph.
	 */
	public Edge createEdge(Node source, Node target)
	{
		Edge edge = new Edge(source, target);
		edges.add(edge);
		source.edges.add(edge);
		return edge;
	}

	/**
	 * Returns the nodes in the order they were created.
	 */
	public ArrayList getNodes()
	{
		return nodes;
	}

	/**
	 * Returns the edges in the order they were created.
	 */
	public ArrayList getEdges()
	{
		return edges;
	}

	/**
	 * Returns whether node belongs to this graph.
	 */
	public boolean includes(Node node)
	{
		return node != null && node.graph == this;
	}

	/**
	 * Returns the node of this graph whose key, its index, is given.
	 */
	public Node resolve(Object key)
	{
		return (Node) nodes.get(((Integer) key).intValue());
	}

	/**
	 * Returns the node of this graph that stands at the index of the given node.
	 */
	public Node map(Node node)
	{
		return (Node) nodes.get(node.index());
	}

	/**
	 * Takes this graph out of the given model.
	 */
	public void detach(GraphModel model)
	{
		model.remove(this);
	}
}
