package app.routing;

import app.graph.Edge;
import app.graph.Node;

/**
 * Hears of a traversal: its start nodes, then, level by level, every edge it walks (collect)
 * and every new node it reaches (select), between begin and finish.
 */
public interface TraversalListener
{
	void begin(int depth);

	/**
	 * Ends a level; returns whether the traversal goes on.
	 */
	boolean finish(int depth);

	void collect(Node source, Edge edge, Node target, int depth);

	/**
	 * Returns whether the traversal goes on from target.
	 */
	boolean select(Node source, Edge edge, Node target, int depth);

	void addNode(Node node);
}
