package app.routing;

import app.geom.Coordinate;

/**
 * While active, snaps coordinates to a grid of the given step around a pivot. It is active
 * while the mouse lies within the snap distance of a point of the grid.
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

	double snapX(double x)
	{
		return pivot.x + Math.round((x - pivot.x) / step) * step;
	}

	double snapY(double y)
	{
		return pivot.y + Math.round((y - pivot.y) / step) * step;
	}

	void addTo(SnapView context, Coordinate mouse, double distance)
	{
		active = Math.hypot(snapX(mouse.x) - mouse.x, snapY(mouse.y) - mouse.y) <= distance;
		context.add(new PivotSnapPolicy(this, step));
	}
}
