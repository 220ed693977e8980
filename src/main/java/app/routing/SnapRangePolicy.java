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
			double tolerance, Paintable painter, boolean horizontal,
			double position, Object color, SnapLine fixedSnapLine)
	{
		super(tolerance, painter, horizontal, position,
				color);
		this.owner = owner;
		this.fixedSnapLine = fixedSnapLine;
	}

	public Paintable createPainter(SnapView view, Coordinate pt)
	{
		// Both grids map the offset from the view's anchor point.
		double dx = pt.x - view.getAnchorPoint().x;
		double dy = pt.y - view.getAnchorPoint().y;

		// The indicator spans between the two grid x positions in either order: 40 and 25 give x
		// 25 with width 15. Height 0 puts it at the primary grid's y.
		double minX =
			Math.min(GridSnapper.getPrimaryGrid(owner).mapX(dx),
				GridSnapper.getSecondaryGrid(owner).mapX(dx));
		double maxX =
			Math.max(GridSnapper.getPrimaryGrid(owner).mapX(dx),
				GridSnapper.getSecondaryGrid(owner).mapX(dx));
		double gridY =
			GridSnapper.getPrimaryGrid(owner).mapY(dy);

		return fixedSnapLine.createBoundedPainter(new Rectangle2D.Double(
				minX, gridY, maxX - minX, 0));
	}

}
