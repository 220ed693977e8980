package app.routing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.List;

import app.geom.Coordinate;

/**
 * Paints the collisions of moved objects: a line from each moved object to the target it
 * collides with, and a marker on the target.
 */
class CollisionPainter implements Paintable
{
	private final MovingObjectsSnapHandler owner;

	private final Coordinate point;

	CollisionPainter(MovingObjectsSnapHandler owner, Coordinate point)
	{
		this.owner = owner;
		this.point = point;
	}

	public void paint(Graphics2D g)
	{
		List collisions = MovingObjectsSnapHandler.getCollisions(owner);
		g.setColor(Color.RED);
		for (int i = 0; i < collisions.size(); i++)
		{
			SnapTarget target = (SnapTarget) collisions.get(i);
			g.draw(line(target));
			SnapLine.paintMarker(g, target.targetX, target.targetY);
		}
	}

	public Rectangle getBounds()
	{
		List collisions = MovingObjectsSnapHandler.getCollisions(owner);
		Rectangle bounds = new Rectangle(0, 0, -1, -1);
		for (int i = 0; i < collisions.size(); i++)
		{
			SnapTarget target = (SnapTarget) collisions.get(i);
			Rectangle part = SnapLine.markerBounds(target.targetX, target.targetY);
			part.add(line(target).getBounds());
			bounds = bounds.isEmpty() ? part : bounds.union(part);
		}
		return bounds;
	}

	/**
	 * Returns the line from the moved object of target to the point it collides with.
	 */
	private Line2D line(SnapTarget target)
	{
		Coordinate origin = MovingObjectsSnapHandler.getOrigin(owner);
		return new Line2D.Double(target.objectX + point.x - origin.x, target.objectY + point.y - origin.y,
				target.targetX, target.targetY);
	}
}
