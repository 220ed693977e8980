package app.routing;

/**
 * Snaps a dragged point to a line whose indicator spans between two grids.
 */
class GridSnapper
{
	private final GridMapping primary;

	private final GridMapping secondary;

	GridSnapper(GridMapping primary, GridMapping secondary)
	{
		this.primary = primary;
		this.secondary = secondary;
	}

	static GridMapping getPrimaryGrid(GridSnapper snapper)
	{
		return snapper.primary;
	}

	static GridMapping getSecondaryGrid(GridSnapper snapper)
	{
		return snapper.secondary;
	}

	/**
	 * Adds the line at position: vertical (fixing x) or horizontal (fixing y).
	 */
	void addTo(SnapView context, boolean vertical, double position, SnapLine line)
	{
		context.add(new SnapRangePolicy(this, 0, null, vertical, position, line.color, line));
	}
}
