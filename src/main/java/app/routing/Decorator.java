package app.routing;

/**
 * Specifies the interface for a paintable object which is capable of decorating a
 * <code>ViewPane</code> object.
 */
public interface Decorator
		extends Paintable
{

	/**
	 * Applies this decoration to viewingPane.
	 */
	void decorate(ViewPane viewingPane);

}
