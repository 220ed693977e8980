package app.routing;

import java.awt.geom.Point2D;

import app.geom.Coordinate;

/**
 * A snap handler that snaps the x-coordinate to the anchor point of its owner.
 */
class XAxisSnapHandler
		extends SnapHandler
{
	boolean aligned;

	private final AnchorTool owner;


	XAxisSnapHandler(AnchorTool owner, double tolerance, Paintable painter)
	{
		super(tolerance, painter);
		this.owner = owner;
	}

	public boolean isBlocked(Coordinate mousePt, Coordinate nextPt, byte mod)
	{
		// Blocked only when aligned and the point sits on the anchor's vertical line but away from
		// the anchor itself.
		return aligned && nextPt.x == owner.getAnchorPoint().x && nextPt.y != owner.getAnchorPoint().y;
	}

	public byte snap(Coordinate mousePt, Point2D.Double nextPt, byte mod)
	{
		// Alignment holds only when bit 1 of mod was clear before this snap.
		aligned = ((mod & 1) == 0);
		nextPt.x = owner.getAnchorPoint().x;
		// Sets bit 1 to report x as snapped, so mod 2 yields 3.
		return (byte) (1 | mod);
	}
}
