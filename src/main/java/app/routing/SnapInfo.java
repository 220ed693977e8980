package app.routing;

import app.geom.Coordinate;

/**
 * Snaps points, relative to an editor's origin, to a grid of the given spacing, and names the
 * reference point of the edited node within that grid.
 */
class SnapInfo
{
	private final double spacing;

	private final Coordinate reference;

	SnapInfo(double spacing, Coordinate reference)
	{
		this.spacing = spacing;
		this.reference = reference;
	}

	Coordinate snapPoint(double x, double y)
	{
		return new Coordinate(Math.round(x / spacing) * spacing, Math.round(y / spacing) * spacing);
	}

	Coordinate getReference()
	{
		return reference;
	}
}
