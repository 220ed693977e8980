package app.routing;

import app.geometry.Offset;

/**
 * A point of a moved object and the fixed point it may snap onto, along the axes given.
 * The object collides with the target when it comes within the spacing of it.
 */
class SnapTarget
{
	final double objectX;

	final double objectY;

	final double targetX;

	final double targetY;

	private final boolean snapsX;

	private final boolean snapsY;

	SnapTarget(double objectX, double objectY, double targetX, double targetY, boolean snapsX, boolean snapsY)
	{
		this.objectX = objectX;
		this.objectY = objectY;
		this.targetX = targetX;
		this.targetY = targetY;
		this.snapsX = snapsX;
		this.snapsY = snapsY;
	}

	/**
	 * Returns the distance from the object, moved by dx, dy, to the target.
	 */
	double distance(double spacing, double dx, double dy)
	{
		return Math.hypot(targetX - objectX - dx, targetY - objectY - dy);
	}

	/**
	 * Returns what moves the object, moved by dx, dy, onto the target; an axis that does not
	 * snap gives Double.MAX_VALUE.
	 */
	Offset offset(double spacing, double dx, double dy)
	{
		return new Offset(snapsX ? targetX - objectX - dx : Double.MAX_VALUE,
				snapsY ? targetY - objectY - dy : Double.MAX_VALUE);
	}

	/**
	 * Returns how far the moved object stays clear of the spacing around the target; 0 when it
	 * is within.
	 */
	double overlap(double spacing, double dx, double dy)
	{
		return Math.max(0, distance(spacing, dx, dy) - spacing);
	}

	boolean snapsX()
	{
		return snapsX;
	}

	boolean snapsY()
	{
		return snapsY;
	}
}
