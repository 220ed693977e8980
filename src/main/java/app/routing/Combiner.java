package app.routing;

/**
 * Specifies the interface for an object which is capable of combining two
 * objects that are associated with nodes to a third object.
 */
public interface Combiner
{

	/**
	 * Returns an object combining obj1, associated with node1, with node2.
	 */
	Object combine(VisualNode node1, Object obj1, VisualNode node2);

}
