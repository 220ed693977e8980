/*
 * Snap policy for dragging a bend point. EditingMode.snapBendPoint proposes a position near the
 * pointer, searching within the owner's snap distance divided by the view zoom (a distance of 10
 * at zoom 2 gives 5). The search is limited by the constraint that bendInfo derives from the drag
 * offset.
 */
package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

class BendDragPolicy extends SnapPolicy
{
	private final Coordinate initialCoordinates;

	private final BendInfo bendInfo;

	private final EditingMode owner;

	BendDragPolicy(EditingMode owner, double tolerance,
			Paintable painter, Coordinate initialCoordinates,
			BendInfo bendInfo)
	{
		super(tolerance, painter);
		this.owner = owner;
		this.initialCoordinates = initialCoordinates;
		this.bendInfo = bendInfo;
	}

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		double dx = p.x - initialCoordinates.x;
		double dy = p.y - initialCoordinates.y;

		Coordinate snapped =
			EditingMode.snapBendPoint(owner, p.x, p.y, EditingMode
				.getSnapDistance(owner)
				/ owner.view
					.getZoom(),
				owner.snapContext, bendInfo
					.getConstraint(dx, dy));

		// Any change from the pointer position counts as snapping both axes, so 3 is returned. No
		// change returns 0 and drops the incoming flags.
		boolean bothSnap =
			(p.x != snapped.x || p.y != snapped.y);

		snap = (bothSnap) ? (byte) 3 : 0;

		if (bothSnap)
		{
			p.x = snapped.x;
			p.y = snapped.y;
		}

		return snap;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		double dx = other.x - initialCoordinates.x;
		double dy = other.y - initialCoordinates.y;

		Coordinate snapped =
			EditingMode.snapBendPoint(owner, other.x, other.y, EditingMode
				.getSnapDistance(owner)
				/ owner.view
					.getZoom(),
				owner.snapContext, bendInfo
					.getConstraint(dx, dy));

		// Runs the same snapping for other and is true only when other already sits exactly at its
		// own snapped position.
		return snapped.equals(other);
	}

}
