package app.routing;

import java.awt.geom.Line2D;

/**
 * A callback consumer for <tt>Line2D</tt> objects.
 */
interface LineConsumer
{
	/**
	 * Consumes the specified line
	 * @param line
	 */
	void accept(Line2D line);
}
