package app.routing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A snap line: paints the markers of snapped points and the line over a bounded range.
 */
class SnapLine
{
	private static final int MARKER = 3;

	final Color color;

	SnapLine(Color color)
	{
		this.color = color;
	}

	static void paintMarker(Graphics2D g, double x, double y)
	{
		g.draw(new Ellipse2D.Double(x - MARKER, y - MARKER, 2 * MARKER, 2 * MARKER));
	}

	static Rectangle markerBounds(double x, double y)
	{
		return new Rectangle((int) Math.floor(x) - MARKER, (int) Math.floor(y) - MARKER, 2 * MARKER + 1, 2 * MARKER + 1);
	}

	/**
	 * Returns a painter of the line from one corner of range to the opposite one.
	 */
	Paintable createBoundedPainter(final Rectangle2D range)
	{
		return new Paintable()
		{
			public void paint(Graphics2D g)
			{
				g.setColor(color);
				g.draw(new Line2D.Double(range.getMinX(), range.getMinY(), range.getMaxX(), range.getMaxY()));
				paintMarker(g, range.getMinX(), range.getMinY());
				paintMarker(g, range.getMaxX(), range.getMaxY());
			}

			public Rectangle getBounds()
			{
				Rectangle bounds = markerBounds(range.getMinX(), range.getMinY());
				bounds.add(markerBounds(range.getMaxX(), range.getMaxY()));
				return bounds;
			}
		};
	}
}
