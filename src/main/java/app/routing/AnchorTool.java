package app.routing;

import app.geom.Coordinate;

/**
 * A tool anchored at a point: a dragged point near the anchor's row or column keeps to the
 * anchor's row when it lies mostly sideways of the anchor, and to the anchor's column, shown
 * by a guide line, otherwise.
 */
class AnchorTool
{
	private final Coordinate anchor;

	AnchorTool(Coordinate anchor)
	{
		this.anchor = anchor;
	}

	Coordinate getAnchorPoint()
	{
		return anchor;
	}

	/**
	 * Adds the keeping to the row or column when mouse lies within tolerance of either.
	 */
	void addTo(SnapView context, Coordinate mouse, double tolerance)
	{
		double dx = Math.abs(mouse.x - anchor.x);
		double dy = Math.abs(mouse.y - anchor.y);
		if (Math.min(dx, dy) > tolerance)
		{
			return;
		}
		if (dy <= dx)
		{
			context.add(new HorizontalSnapPolicy(this, tolerance, null));
		}
		else
		{
			context.add(new XAxisSnapHandler(this, tolerance, new VerticalGuidePainter(this, mouse)));
		}
	}
}
