/*
 * Snaps a dragged group of objects. snap moves the candidate point by the offset to the nearest
 * snap targets when that offset lies within a zoom-scaled radius, while isBlocked records each
 * object that reports zero overlap. Both measure displacement from the fixed origin. The painter
 * reads collisions through getCollisions, and each isBlocked call refills that list.
 */
package app.routing;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.Coordinate;
import app.geometry.Offset;

/**
 * A snap handler that snaps the moved objects to their nearest snap targets when dragged.
 */
class MovingObjectsSnapHandler extends SnapHandler
{
	private ViewHandle view;
	private double threshold;
	private Coordinate origin;
	private List movingObjects;
	private List collisions;

	public MovingObjectsSnapHandler(double tolerance, ViewHandle view, double threshold, Coordinate origin,
			List movingObjects)
	{
		super(tolerance);
		// With no objects, nearestOffset would have no target and would return an offset that
		// never snaps.
		if (movingObjects.isEmpty()) {
			throw new IllegalArgumentException("movingObjects is empty.");
		}
		this.view = view;
		this.threshold = threshold;
		this.origin = origin;
		this.movingObjects = movingObjects;
		collisions = new ArrayList();
	}

	public byte snap(Coordinate mousePt, Point2D.Double nextPt, byte mod)
	{
		Offset offset = nearestOffset(nextPt.x - origin.x, nextPt.y - origin.y);
		double dx = Math.abs(offset.getDx());
		double dy = Math.abs(offset.getDy());
		// Dividing by the zoom scales the snap radius with the view; for example, threshold 10 at
		// zoom 2 gives radius 5.
		double radius = threshold / view.getZoom();

		// Return codes: 3 means both axes snapped, 1 means x only, 2 means y only, and 0 means
		// none. For example, offsets of (2, 8) with radius 5 move only x and return 1.
		if (Math.max(dx, dy) < radius) {
			nextPt.x += offset.getDx();
			nextPt.y += offset.getDy();
			return 3;
		}
		else if (dx < radius) {
			nextPt.x += offset.getDx();
			return 1;
		}
		else if (dy < radius) {
			nextPt.y += offset.getDy();
			return 2;
		}
		return 0;
	}

	private Offset nearestOffset(double dx, double dy)
	{
		SnapTarget nearest = null;
		SnapTarget second = null;
		double nearestDistance = Double.MAX_VALUE;
		double secondDistance = Double.MAX_VALUE;

		double spacing = view.getSpacing();
		for (int i = 0; i < movingObjects.size(); i++) {
			SnapTarget obj = (SnapTarget) movingObjects.get(i);
			double distance = obj.distance(spacing, dx, dy);

			if (distance < nearestDistance) {
				secondDistance = nearestDistance;
				nearestDistance = distance;
				second = nearest;
				nearest = obj;

				if (Settings.enabled) {
					break;
				}
			}
			else if (distance < secondDistance) {
				secondDistance = distance;
				second = obj;

				if (Settings.enabled) {
					break;
				}
			}
		}

		if (nearest == null) {
			// MAX_VALUE on both axes is larger than any finite radius, so snap leaves the point
			// unmoved.
			return new Offset(Double.MAX_VALUE, Double.MAX_VALUE);
		}
		Offset offset = nearest.offset(spacing, dx, dy);

		if (second == null) {
			return offset;
		}
		double newXOff = offset.getDx();
		double newYOff = offset.getDy();
		// The second-closest target snaps the axes that the closest does not.
		Offset secondOffset = second.offset(spacing, dx, dy);

		// A MAX_VALUE component marks an axis the second target cannot snap, so that axis keeps
		// the nearest target's value.
		if (secondOffset.getDx() < Double.MAX_VALUE && !nearest.snapsX()) {
			newXOff = secondOffset.getDx();
		}
		if (secondOffset.getDy() < Double.MAX_VALUE && !nearest.snapsY()) {
			newYOff = secondOffset.getDy();
		}

		return new Offset(newXOff, newYOff);
	}

	public boolean isBlocked(Coordinate mousePt, Coordinate nextPt, byte mod)
	{
		// Cleared first so the list reflects only the current displacement.
		collisions.clear();
		double dx = nextPt.x - origin.x;
		double dy = nextPt.y - origin.y;

		double spacing = view.getSpacing();
		for (int i = 0; i < movingObjects.size(); i++) {
			SnapTarget obj = (SnapTarget) movingObjects.get(i);
			double overlap = obj.overlap(spacing, dx, dy);

			if (overlap == 0) {
				collisions.add(obj);

				if (Settings.enabled) {
					break;
				}
			}
		}

		return !collisions.isEmpty();
	}

	public Paintable createPainter(SnapView view, Coordinate nextPt)
	{
		return new CollisionPainter(this, nextPt);
	}


	static List getCollisions(MovingObjectsSnapHandler h)
	{
		return h.collisions;
	}


	static Coordinate getOrigin(MovingObjectsSnapHandler h)
	{
		return h.origin;
	}
}
