/*
 * Snaps a point relative to a NodeEditor's origin. snap converts the candidate to origin-relative
 * coordinates, asks the SnapInfo for a snapped point, and moves one axis through a SnapGrid
 * depending on type. It then reports which axes differ, and isBlocked never blocks.
 */
package app.routing;

import java.awt.geom.Point2D;

import app.geom.Coordinate;

/**
 * A snap handler that snaps a point relative to the origin of a NodeEditor.
 */
class PointSnapAdjuster
		extends SnapHandler
{
	private final SnapInfo info;
	private final byte type;

	private final NodeEditor owner;

	PointSnapAdjuster(NodeEditor owner, double tolerance, SnapInfo info, byte type)
	{
		super(tolerance);
		this.owner = owner;
		this.info = info;
		this.type = type;
	}

	public boolean isBlocked(Coordinate mousePt, Coordinate nextPt, byte mod)
	{
		return false;
	}

	public byte snap(Coordinate mousePt, Point2D.Double nextPt, byte mod)
	{
		double curX = nextPt.x;
		double curY = nextPt.y;
		double orgX = curX - NodeEditor.getOrigin(owner).x;
		double orgY = curY - NodeEditor.getOrigin(owner).y;
		Coordinate rel = info.snapPoint(orgX, orgY);

		SnapGrid grid = new SnapGrid(NodeEditor.getOrigin(owner), curX, curY);
		Coordinate reference = info.getReference();

		// Type 0 snaps y, type 1 snaps x, and any other type leaves the point unchanged.
		switch (type) {
			case 0:
				nextPt.setLocation(curX, grid.yAxis.snap(rel.getY() - reference.getY()));

				if (Settings.enabled) {
					nextPt.setLocation(grid.xAxis.snap(rel.getX() - reference.getX()), curY);
				}
				break;
			case 1:
				nextPt.setLocation(grid.xAxis.snap(rel.getX() - reference.getX()), curY);
				break;

			default:
		}

		// Here 1 means only x differs, 2 means only y differs, and 3 means both differ. For
		// example, equal x with a different y returns 2.
		if (orgX == rel.getX()) {
			if (orgY == rel.getY()) {
				return 0;
			}

			return 2;
		}
		else if (orgY == rel.getY()) {
			return 1;
		}

		return 3;
	}

}
