package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Rectangle2D;

/**
 * Snap line policy whose indicator spans the range given by both grids.
 */
class SnapRangePolicy extends SnapLinePolicy
{

	private final SnapLine fixedSnapLine;

	private final GridSnapper owner;

	SnapRangePolicy(GridSnapper owner,
			double gridTol, Paintable graphics, boolean stackH,
			double gridY, Object color, SnapLine fixedSnapLine)
	{
		super(gridTol, graphics, stackH, gridY,
				color);
		this.owner = owner;
		this.fixedSnapLine = fixedSnapLine;
	}

	public Paintable createPainter(SnapView prev, Coordinate pt)
	{
		// Both grids map the offset from the previous segment's reference point.
		double p0x = pt.x - prev.getAnchorPoint().x;
		double p0y = pt.y - prev.getAnchorPoint().y;

		// The indicator spans between the two grid x positions in either order: 40 and 25 give x
		// 25 with width 15. Height 0 puts it at the primary grid's y.
		double minX =
			Math.min(GridSnapper.getPrimaryGrid(owner).mapX(p0x),
				GridSnapper.getSecondaryGrid(owner).mapX(p0x));
		double maxX =
			Math.max(GridSnapper.getPrimaryGrid(owner).mapX(p0x),
				GridSnapper.getSecondaryGrid(owner).mapX(p0x));
		double gridY =
			GridSnapper.getPrimaryGrid(owner).mapY(p0y);

		return fixedSnapLine.createBoundedPainter(new Rectangle2D.Double(
				minX, gridY, maxX - minX, 0));
	}

}
