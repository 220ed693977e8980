package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Defines the requirements for an object that can paint itself into a graphics
 */
public interface Paintable
{
	/**
	 * Paints the shape.
	 */
	void paint(Graphics2D g);
	
	/**
	 * Returns the bounds of the painted graphics.
	 */
	Rectangle getBounds();
}
