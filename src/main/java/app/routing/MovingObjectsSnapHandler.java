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
	private ViewHandle graph;
	private double threshold;
	private Coordinate origin;
	private List movingObjects;
	private List collisions;

	public MovingObjectsSnapHandler(double angle, ViewHandle graph, double threshold, Coordinate origin,
			List movingObjects)
	{
		super(angle);
		// At least one moving object is required, since nearestOffset and isBlocked walk this
		// list.
		if (movingObjects.isEmpty()) {
			throw new IllegalArgumentException("movingObjects is empty.");
		}
		this.graph = graph;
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
		// Threshold is in view units and dividing by zoom gives model units: threshold 10 at zoom
		// 2 gives radius 5.
		double radius = threshold / graph.getZoom();

		// Returns an axis bitmask: 1 when x snapped, 2 when y snapped, 3 for both, 0 for none.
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
		SnapTarget sc = null;
		SnapTarget last = null;
		// Tracks the closest and second-closest targets by distance.
		double minSc = Double.MAX_VALUE;
		double last2 = Double.MAX_VALUE;

		double spacing = graph.getSpacing();
		for (int i = 0; i < movingObjects.size(); i++) {
			SnapTarget obj = (SnapTarget) movingObjects.get(i);
			double sc2 = obj.distance(spacing, dx, dy);

			if (sc2 < minSc) {
				last2 = minSc;
				minSc = sc2;
				last = sc;
				sc = obj;

				if (Settings.enabled) {
					break;
				}
			}
			else if (sc2 < last2) {
				last2 = sc2;
				last = obj;

				if (Settings.enabled) {
					break;
				}
			}
		}

		if (sc == null) {
			// MAX_VALUE offsets exceed any radius, so snap leaves the point unchanged.
			return new Offset(Double.MAX_VALUE, Double.MAX_VALUE);
		}
		Offset nsp = sc.offset(spacing, dx, dy);

		if (last == null) {
			return nsp;
		}
		double newXOff = nsp.getDx();
		double newYOff = nsp.getDy();
		// The second-closest target snaps the axes that the closest does not.
		Offset snp2 = last.offset(spacing, dx, dy);

		if (snp2.getDx() < Double.MAX_VALUE && !sc.snapsX()) {
			newXOff = snp2.getDx();
		}
		if (snp2.getDy() < Double.MAX_VALUE && !sc.snapsY()) {
			newYOff = snp2.getDy();
		}

		return new Offset(newXOff, newYOff);
	}

	public boolean isBlocked(Coordinate mousePt, Coordinate nextPt, byte mod)
	{
		// Rebuilt on every check. getCollisions returns this same list, so its contents reflect
		// the latest check.
		collisions.clear();
		double dx = nextPt.x - origin.x;
		double dy = nextPt.y - origin.y;

		double spacing = graph.getSpacing();
		for (int i = 0; i < movingObjects.size(); i++) {
			SnapTarget obj = (SnapTarget) movingObjects.get(i);
			double sc2 = obj.overlap(spacing, dx, dy);

			// Only an overlap of exactly zero counts as a collision.
			if (sc2 == 0) {
				collisions.add(obj);

				if (Settings.enabled) {
					break;
				}
			}
		}

		return !collisions.isEmpty();
	}

	public Paintable createPainter(SnapView iv, Coordinate nextPt)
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
