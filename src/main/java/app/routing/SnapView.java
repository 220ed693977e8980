package app.routing;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.Coordinate;

/**
 * The snapping context of a drag: the point it is anchored at, the snap points a dragged
 * point may come to rest on, and the candidates that move the point.
 */
class SnapView
{
	private final Coordinate anchor;

	private final ArrayList points = new ArrayList();

	private final ArrayList candidates = new ArrayList();

	SnapView(Coordinate anchor)
	{
		this.anchor = anchor;
	}

	Coordinate getAnchorPoint()
	{
		return anchor;
	}

	void addPoint(Coordinate point)
	{
		points.add(point);
	}

	void add(SnapPolicy candidate)
	{
		candidates.add(candidate);
	}

	/**
	 * Drops the candidates, before they are gathered again.
	 */
	void clear()
	{
		candidates.clear();
	}

	/**
	 * Returns the snap point nearest to x, y, no farther than distance, or null.
	 */
	Coordinate nearest(double x, double y, double distance)
	{
		Coordinate nearest = null;
		double best = distance;
		for (int i = 0; i < points.size(); i++)
		{
			Coordinate point = (Coordinate) points.get(i);
			double d = Point2D.distance(x, y, point.x, point.y);
			if (d <= best)
			{
				best = d;
				nearest = point;
			}
		}
		return nearest;
	}

	/**
	 * Moves p, dragged to pt, by each candidate in turn, passing on the axis bits; returns them.
	 */
	byte snap(Coordinate pt, Point2D.Double p)
	{
		byte snap = 0;
		for (int i = 0; i < candidates.size(); i++)
		{
			snap = ((SnapPolicy) candidates.get(i)).adjustPoint(pt, p, snap);
		}
		return snap;
	}

	/**
	 * Returns the painters of the candidates whose snap still holds at result.
	 */
	List createPainters(Coordinate pt, Coordinate result, byte snap)
	{
		ArrayList painters = new ArrayList();
		for (int i = 0; i < candidates.size(); i++)
		{
			SnapPolicy candidate = (SnapPolicy) candidates.get(i);
			if (candidate.isSameSnap(pt, result, snap))
			{
				Paintable painter = candidate.createPainter(this, result);
				if (painter != null)
				{
					painters.add(painter);
				}
			}
		}
		return painters;
	}
}
