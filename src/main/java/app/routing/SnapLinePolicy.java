/*
 * Snap policy for a fixed line at position. A horizontal policy sets x to position and adds bit 1;
 * otherwise it sets y and adds bit 2. Other bits are kept.
 */
package app.routing;

import app.geom.Coordinate;

import java.awt.geom.Point2D;

/**
 * Snapping that uses a static snap line.
 */
class SnapLinePolicy extends SnapPolicy
{

	private final boolean horizontal;

	private final double position;

	/**
	 * Constructs a new object using the given parameters.
	 */
	public SnapLinePolicy(double tolerance,
			Paintable painter, boolean horizontal, double position,
			Object color)
	{
		super(tolerance, painter, color);
		this.horizontal = horizontal;
		this.position = position;
	}

	public byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap)
	{
		if (horizontal)
		{
			p.x = position;
			snap = (byte) (snap | 1);
		}
		else
		{
			p.y = position;
			snap = (byte) (snap | 2);
		}

		return snap;
	}

	public boolean isSameSnap(Coordinate pt, Coordinate other, byte snap)
	{
		// Exact comparison on the snapped axis: with horizontal set and position 40, the point
		// (40, 7) matches and (40.5, 7) does not.
		return (horizontal) ? other.x == position
				: other.y == position;
	}

}
