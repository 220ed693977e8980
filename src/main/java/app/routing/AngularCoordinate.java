package app.routing;

/**
 * Represents an angular coordinate around the center of a graph's bounds,
 * given as a fraction of a full turn.
 */
final class AngularCoordinate
		extends GraphAction
{
	private double centerX;
	private double centerY;
	private final boolean clockwise;

	public AngularCoordinate()
	{
		this(false);
	}

	public AngularCoordinate(boolean clockwise)
	{
		centerX = 0;
		centerY = 0;
		this.clockwise = clockwise;
	}

	public void apply(EditAction graph)
	{
		// The center is stored here, so measure uses 0,0 until apply has run.
		centerX = graph.getBounds().getCenterX();
		centerY = graph.getBounds().getCenterY();
	}

	public double measure(Settings coord)
	{
		if (!clockwise) {
			// Shifts atan2 by three quarters of a turn and divides by a full turn. A point right
			// of center gives 0.75, and results span (0.25, 1.25].
			return (Math.atan2(coord.getY() - centerY, coord.getX() - centerX) + 3 * Math.PI / 2) / (2 * Math.PI);
		}
		else {
			// Mirror of the branch above. A point right of center still gives 0.75, and results
			// span [0.25, 1.25).
			return (3 * Math.PI / 2 - Math.atan2(coord.getY() - centerY, coord.getX() - centerX)) / (2 * Math.PI);
		}
	}

	public GraphAction inverse()
	{
		return new AngularCoordinate(clockwise);
	}

}
