package app.routing;

import app.geom.Coordinate;

/**
 * Provides a fixed point that a dragged point coming near it snaps onto, marked by an
 * indicator.
 */
class SnapProvider
{
	private final Coordinate point;

	SnapProvider(Coordinate point)
	{
		this.point = point;
	}

	/**
	 * Adds the point's policy to the context when mouse is within distance of the point.
	 */
	void addTo(SnapView context, Coordinate mouse, double distance)
	{
		if (Math.hypot(mouse.x - point.x, mouse.y - point.y) <= distance)
		{
			context.add(new FixedPointSnapPolicy(this, point, new SnapIndicator(point)));
		}
	}
}
