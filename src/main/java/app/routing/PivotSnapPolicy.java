/*
 * While its PivotConstraint is active, this policy replaces both coordinates with the pivot's
 * snapped values and sets both axis bits (3). While the pivot is inactive, it changes nothing.
 */
package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

class PivotSnapPolicy extends SnapPolicy
{
	private final PivotConstraint pivot;

	PivotSnapPolicy(PivotConstraint pivot, double tolerance)
	{
		super(tolerance);
		this.pivot = pivot;
	}

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		if (pivot.isActive())
		{
			// Both values are computed from pt, not p, so any earlier adjustment to p is
			// overwritten.
			p.x = pivot.snapX(pt.x);
			p.y = pivot.snapY(pt.y);

			snap = 3;
		}

		return snap;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		// Any point counts as the same snap whenever the pivot is active.
		return pivot.isActive();
	}

}
