/*
 * Holds an immutable pair of displacements, dx and dy, read through getters.
 */
package app.geometry;

/**
 * A displacement along both axes.
 */
public final class Offset
{
	private final double dx;

	private final double dy;

	public Offset(double dx, double dy)
	{
		this.dx = dx;
		this.dy = dy;
	}

	public double getDx()
	{
		return dx;
	}

	public double getDy()
	{
		return dy;
	}
}
