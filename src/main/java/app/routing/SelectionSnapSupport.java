package app.routing;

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

	void addTo(SnapView context, double x, SnapLine line)
	{
		context.add(new FixedLineSnapHandler(this, 0, null, true, x, line.color, line));
	}
}
