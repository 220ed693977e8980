package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

class BendDragPolicy extends SnapPolicy
{
	private final Coordinate initialCoordinates;

	private final BendInfo bendInfo;

	private final EditingMode owner;

	BendDragPolicy(EditingMode owner, double gridTol,
			Paintable graphics, Coordinate initialCoordinates,
			BendInfo bendInfo)
	{
		super(gridTol, graphics);
		this.owner = owner;
		this.initialCoordinates = initialCoordinates;
		this.bendInfo = bendInfo;
	}

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		// The offset from where the drag started selects the bend constraint.
		double p0x = p.x - initialCoordinates.x;
		double p0y = p.y - initialCoordinates.y;

		// The snap distance is divided by zoom to get graph units; a distance of 10 at zoom 2
		// becomes 5.
		Coordinate xy =
			EditingMode.snapBendPoint(owner, p.x, p.y, EditingMode
				.getSnapDistance(owner)
				/ owner.view
					.getZoom(),
				owner.snapContext, bendInfo
					.getConstraint(p0x, p0y));

		// A move on either axis counts as snapping both (3). No move returns 0 and discards the
		// incoming snap bits.
		boolean bothSnap =
			(p.x != xy.x || p.y != xy.y);

		snap = (bothSnap) ? (byte) 3 : 0;

		if (bothSnap)
		{
			p.x = xy.x;
			p.y = xy.y;
		}

		return snap;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		double p0x = other.x - initialCoordinates.x;
		double p0y = other.y - initialCoordinates.y;

		Coordinate overlap =
			EditingMode.snapBendPoint(owner, other.x, other.y, EditingMode
				.getSnapDistance(owner)
				/ owner.view
					.getZoom(),
				owner.snapContext, bendInfo
					.getConstraint(p0x, p0y));

		// The point counts as the same snap when snapping leaves it exactly where it is.
		return overlap.equals(other);
	}

}
