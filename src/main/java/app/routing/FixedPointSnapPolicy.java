/*
 * Snap policy that pulls the point onto one fixed target coordinate. It is built with tolerance 1
 * and the given indicator, and keeps owner only for getOwner.
 */
package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

class FixedPointSnapPolicy extends SnapPolicy
{
	private final SnapProvider owner;

	private final Coordinate target;

	FixedPointSnapPolicy(SnapProvider owner,
			Coordinate target, SnapIndicator decorator)
	{
		super(1, decorator);
		this.owner = owner;
		this.target = target;
	}

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		p.x = target.getX();
		p.y = target.getY();

		// 3 sets both axis bits, since x and y are both replaced.
		return 3;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		// Exact equality: only a point lying precisely on target matches.
		return other.x == target.getX()
		&& other.y == target.getY();
	}

	SnapProvider getOwner()
	{
		return owner;
	}

}
