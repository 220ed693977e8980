/*
 * Holds a point as two public final doubles, with value equality and a hash built from their bit
 * patterns.
 */
package app.geom;

/**
 * An immutable point in graph coordinates.
 */
public final class Coordinate
{
	public final double x;

	public final double y;

	public Coordinate(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof Coordinate))
		{
			return false;
		}
		Coordinate c = (Coordinate) o;
		// Coordinates are compared exactly, with no tolerance.
		return x == c.x && y == c.y;
	}

	public int hashCode()
	{
		// Mixes the raw bits of both coordinates, then folds the 64-bit result into an int by
		// XORing its halves.
		long bits = Double.doubleToLongBits(x) * 31 + Double.doubleToLongBits(y);
		return (int) (bits ^ (bits >>> 32));
	}

	public String toString()
	{
		return "(" + x + ", " + y + ")";
	}
}
