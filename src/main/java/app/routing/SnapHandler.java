package app.routing;

import java.awt.geom.Point2D;

import app.geom.Coordinate;

/**
 * A snap policy under the names of handlers: snap moves the point, isBlocked tells whether a
 * point still holds the snap.
 */
abstract class SnapHandler extends SnapPolicy
{
	SnapHandler(double tolerance)
	{
		super(tolerance);
	}

	SnapHandler(double tolerance, Paintable painter)
	{
		super(tolerance, painter);
	}

	public abstract byte snap(Coordinate mousePt, Point2D.Double nextPt, byte mod);

	public abstract boolean isBlocked(Coordinate mousePt, Coordinate nextPt, byte mod);

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		return snap(pt, p, snap);
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		return isBlocked(pt, other, snap);
	}
}
