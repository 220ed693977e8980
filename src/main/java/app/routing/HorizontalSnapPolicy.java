/*
 * Moves a point onto the y of the owner's anchor point and adds the y bit (2) to the snap flags,
 * keeping any other bits.
 */
package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

/**
 * Snapping that keeps the y coordinate of the owner's reference point.
 */
class HorizontalSnapPolicy extends SnapPolicy
{

	/**
	 * Set by adjustPoint; true only when the y bit was not yet set before this policy ran.
	 */
	boolean snapped;

	private final AnchorTool owner;

	HorizontalSnapPolicy(AnchorTool owner,
			double tolerance, Paintable painter)
	{
		super(tolerance, painter);
		this.owner = owner;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		// A match needs this policy to have done the y snap, and other must share the anchor's y
		// while differing in x.
		return snapped
		&& other.x != owner.getAnchorPoint().x
		&& other.y == owner.getAnchorPoint().y;
	}

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		snapped = (snap & 2) == 0;
		p.y = owner.getAnchorPoint().y;

		return (byte) (snap | 2);
	}

}
