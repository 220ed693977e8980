package app.routing;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Specifies the interface for an object which is capable of painting a path onto a Graphics2D
 * graphic context.
 */
public interface PathPainter
{

	/**
	 * Paints the shape of the given path item, using the given style.
	 */
	void paint(PathItem item, PathStyle style, GeneralPath shape, Graphics2D graphics);

}
