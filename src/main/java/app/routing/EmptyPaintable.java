/*
 * Placeholder Paintable that draws nothing.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints nothing.
 */
class EmptyPaintable implements Paintable
{

	public void paint(Graphics2D g)
	{
	}

	public Rectangle getBounds()
	{
		// A negative width and height make this rectangle empty, so unions and intersection tests
		// ignore it.
		return new Rectangle(0, 0, -1, -1);
	}
}
