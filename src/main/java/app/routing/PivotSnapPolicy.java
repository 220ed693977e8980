package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

class PivotSnapPolicy extends SnapPolicy
{
	private final PivotConstraint pivotPoint;

	PivotSnapPolicy(PivotConstraint pivotPoint, double tolerance)
	{
		super(tolerance);
		this.pivotPoint = pivotPoint;
	}

	/**
	 * While the pivot is active, both coordinates are snapped and 3 marks both axes; otherwise p
	 * and snap are returned unchanged.
	 */
	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		if (pivotPoint.isActive())
		{
			p.x = pivotPoint.snapX(pt.x);
			p.y = pivotPoint.snapY(pt.y);

			snap = 3;
		}

		return snap;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		return pivotPoint.isActive();
	}

}
