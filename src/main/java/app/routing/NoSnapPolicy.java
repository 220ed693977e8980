/*
 * Snap policy that leaves the point and the snap flags unchanged and never reports a same-snap
 * match.
 */
package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

class NoSnapPolicy extends SnapPolicy
{

	NoSnapPolicy(double tolerance,
			Paintable painter)
	{
		super(tolerance, painter);
	}

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		return snap;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		return false;
	}

}
