package app.routing;

/**
 * Maps offsets to positions from a base point, rounded to a spacing when it is positive.
 */
class GridMapping
{
	private final double x;

	private final double y;

	private final double spacing;

	GridMapping(double x, double y, double spacing)
	{
		this.x = x;
		this.y = y;
		this.spacing = spacing;
	}

	double mapX(double dx)
	{
		return x + round(dx);
	}

	double mapY(double dy)
	{
		return y + round(dy);
	}

	private double round(double d)
	{
		return (spacing > 0) ? Math.round(d / spacing) * spacing : d;
	}
}
