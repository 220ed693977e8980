/*
 * Asks EditingMode.findSnapPoint for a point within the owner's snap distance of pt. If one
 * exists, p moves to it and both axis bits (3) are set; otherwise p and the flags stay as they
 * were.
 */
package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

class ResetSnapPolicy extends SnapPolicy
{
	private final EditingMode owner;

	ResetSnapPolicy(EditingMode owner, double tolerance)
	{
		super(tolerance);
		this.owner = owner;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		Coordinate snapPoint =
			EditingMode.findSnapPoint(owner, pt.x, pt.y, EditingMode
				.getSnapDistance(owner));

		// With no snap point there is no match; otherwise other must equal that point.
		return (snapPoint != null) ? snapPoint.equals(other)
				: false;
	}

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		Coordinate snapPoint =
			EditingMode.findSnapPoint(owner, pt.x, pt.y, EditingMode
				.getSnapDistance(owner));

		if (snapPoint != null)
		{
			p.x = snapPoint.x;
			p.y = snapPoint.y;

			snap = 3;
		}

		return snap;
	}

}
