package app.routing;

import app.geom.Coordinate;

/**
 * Snaps a dragged point to a row of the primary grid, marked by a line that spans between
 * the columns of both grids.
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
	 * Adds the row of the primary grid, around the context's anchor, nearest to mouse when it
	 * lies within distance.
	 */
	void addTo(SnapView context, Coordinate mouse, double distance, SnapLine line)
	{
		double row = primary.mapY(mouse.y - context.getAnchorPoint().y);
		if (Math.abs(row - mouse.y) <= distance)
		{
			context.add(new SnapRangePolicy(this, 0, null, false, row, line.color, line));
		}
	}
}
