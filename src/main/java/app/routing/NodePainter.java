package app.routing;

import java.awt.Graphics2D;

/**
 * Specifies the interface for an object which is capable of painting a node
 * onto a Graphics2D graphic context.
 */
public interface NodePainter
{

	/**
	 * Paints node onto the graphics context supplied by the caller.
	 */
	void paint(VisualNode node, Graphics2D graphics);

}
