package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.geom.Coordinate;

/**
 * Marks a point that a dragged point has snapped onto.
 */
class SnapIndicator implements Paintable
{
	private final Coordinate point;

	SnapIndicator(Coordinate point)
	{
		this.point = point;
	}

	public void paint(Graphics2D g)
	{
		SnapLine.paintMarker(g, point.x, point.y);
	}

	public Rectangle getBounds()
	{
		return SnapLine.markerBounds(point.x, point.y);
	}
}
