package app.routing;

import app.geom.Coordinate;

/**
 * Turns offsets from an origin back into positions, one axis each.
 */
class SnapGrid
{
	/**
	 * One axis of the grid.
	 */
	static final class Axis
	{
		private final double origin;

		Axis(double origin)
		{
			this.origin = origin;
		}

		double snap(double offset)
		{
			return origin + offset;
		}
	}

	final Axis xAxis;

	final Axis yAxis;

	/**
	 * @param x the x of the point being snapped, which the grid does not need
	 * @param y the y of the point being snapped, which the grid does not need
	 */
	SnapGrid(Coordinate origin, double x, double y)
	{
		xAxis = new Axis(origin.x);
		yAxis = new Axis(origin.y);
	}
}
