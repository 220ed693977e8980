package app.routing;

import app.geom.Coordinate;

/**
 * While active, snaps coordinates to a grid of the given step around a pivot.
 */
class PivotConstraint
{
	private final Coordinate pivot;

	private final double step;

	private boolean active;

	PivotConstraint(Coordinate pivot, double step)
	{
		this.pivot = pivot;
		this.step = step;
	}

	boolean isActive()
	{
		return active;
	}

	void setActive(boolean active)
	{
		this.active = active;
	}

	double snapX(double x)
	{
		return pivot.x + Math.round((x - pivot.x) / step) * step;
	}

	double snapY(double y)
	{
		return pivot.y + Math.round((y - pivot.y) / step) * step;
	}

	void addTo(SnapView context)
	{
		context.add(new PivotSnapPolicy(this, step));
	}
}
