package app.routing;

/**
 * Specifies the interface for an object which is capable of testing a point
 * against a node.
 */
public interface PointFilter {

	/**
	 * Tests whether the point x, y passes for node.
	 */
	boolean test(VisualNode node, double x, double y);

}
