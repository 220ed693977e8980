package app.routing;

import app.geom.Coordinate;

/**
 * Snaps a dragged selection to a vertical line whose indicator spans the selection's corners.
 */
class SelectionSnapSupport
{
	private final GridMapping start;

	private final GridMapping end;

	SelectionSnapSupport(GridMapping start, GridMapping end)
	{
		this.start = start;
		this.end = end;
	}

	static GridMapping getStartCorner(SelectionSnapSupport support)
	{
		return support.start;
	}

	static GridMapping getEndCorner(SelectionSnapSupport support)
	{
		return support.end;
	}

	/**
	 * Adds the vertical line that moves the selection sideways by whole steps of spacing from
	 * the context's anchor, when mouse lies within distance of it.
	 */
	void addTo(SnapView context, Coordinate mouse, double distance, double spacing, SnapLine line)
	{
		double anchor = context.getAnchorPoint().x;
		double x = anchor + Math.round((mouse.x - anchor) / spacing) * spacing;
		if (Math.abs(x - mouse.x) <= distance)
		{
			context.add(new FixedLineSnapHandler(this, 0, null, true, x, line.color, line));
		}
	}
}
