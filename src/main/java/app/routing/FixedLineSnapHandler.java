package app.routing;

import java.awt.geom.Rectangle2D;

import app.geom.Coordinate;

/**
 * A snap line handler whose painter is bounded by the corners provided by the owning
 * SelectionSnapSupport.
 */
class FixedLineSnapHandler
		extends SnapLinePolicy
{
	private final SelectionSnapSupport owner;
	private final SnapLine fixedSnapLine;


	FixedLineSnapHandler(SelectionSnapSupport owner, double tolerance, Paintable painter, boolean horizontal,
			double position, Object color, SnapLine fixedSnapLine)
	{
		super(tolerance, painter, horizontal, position, color);
		this.owner = owner;
		this.fixedSnapLine = fixedSnapLine;
	}

	/**
	 * Overridden to get a vertical painter that is bounded by the owner's corners.
	 */
	public Paintable createPainter(SnapView view, Coordinate p)
	{
		// Offsets from the view's anchor are mapped through both corners. The smaller and larger
		// mapped y values bound the painter.
		double dx = p.x - view.getAnchorPoint().x;
		double dy = p.y - view.getAnchorPoint().y;

		double min = Math.min(SelectionSnapSupport.getStartCorner(owner).mapY(dy),
				SelectionSnapSupport.getEndCorner(owner).mapY(dy));
		double max = Math.max(SelectionSnapSupport.getStartCorner(owner).mapY(dy),
				SelectionSnapSupport.getEndCorner(owner).mapY(dy));
		double ox = SelectionSnapSupport.getStartCorner(owner).mapX(dx);
		
		// Zero width gives a vertical segment at ox.
		return fixedSnapLine.createBoundedPainter(new Rectangle2D.Double(ox,
				min, 0.0, max - min));
	}
}
