package app.routing;

import app.geom.Coordinate;

/**
 * A tool anchored at a point: a dragged point keeps to the anchor's row when it moves mostly
 * sideways, and to the anchor's column, shown by a guide line, otherwise.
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

	void addTo(SnapView context, Coordinate mouse, double tolerance)
	{
		if (Math.abs(mouse.y - anchor.y) <= Math.abs(mouse.x - anchor.x))
		{
			context.add(new HorizontalSnapPolicy(this, tolerance, null));
		}
		else
		{
			context.add(new XAxisSnapHandler(this, tolerance, new VerticalGuidePainter(this, mouse)));
		}
	}
}
