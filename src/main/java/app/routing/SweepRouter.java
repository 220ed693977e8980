package app.routing;

import java.awt.geom.AffineTransform;
import java.util.Collections;
import java.util.List;

import app.geom.Coordinate;

/**
 * Orders paths, after a transform, by the angles at which their points lie around a pivot.
 */
public class SweepRouter
{
	private final AffineTransform transform;

	public SweepRouter(AffineTransform transform)
	{
		this.transform = transform;
	}

	/**
	 * Sorts the paths (GeneralPaths) by their sweep around pivot.
	 */
	public void sort(List paths, Coordinate pivot)
	{
		Collections.sort(paths, new PathSweepComparator(this, transform, new double[6], new double[6], pivot));
	}

	/**
	 * Returns the angle of x, y around px, py, from 0 up to a full turn; the pivot itself gives 0.
	 */
	static double sweepKey(SweepRouter router, double x, double y, double px, double py)
	{
		double angle = Math.atan2(y - py, x - px);
		return (angle < 0) ? angle + 2 * Math.PI : angle;
	}
}
