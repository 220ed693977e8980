package app.routing;

import java.awt.geom.Point2D;

import app.geom.Coordinate;

/**
 * A candidate of a snapping context. It moves a dragged point and returns the axes it has
 * fixed (bit 1 for x, bit 2 for y), tells whether a point still holds its snap, and gives
 * the painter of its indicator.
 */
abstract class SnapPolicy
{
	/**
	 * The tolerance the owner gave this candidate.
	 */
	final double tolerance;

	private final Paintable painter;

	/**
	 * The colour of the indicator, if the owner gave one.
	 */
	final Object color;

	SnapPolicy(double tolerance)
	{
		this(tolerance, null);
	}

	SnapPolicy(double tolerance, Paintable painter)
	{
		this(tolerance, painter, null);
	}

	SnapPolicy(double tolerance, Paintable painter, Object color)
	{
		this.tolerance = tolerance;
		this.painter = painter;
		this.color = color;
	}

	/**
	 * Moves p, dragged to pt, and returns snap with the bits of the axes this fixed.
	 */
	public abstract byte adjustPoint(Coordinate pt, Point2D.Double p, byte snap);

	/**
	 * Returns whether other, where pt was snapped to, still holds this snap.
	 */
	public abstract boolean isSameSnap(Coordinate pt, Coordinate other, byte snap);

	/**
	 * Returns the painter of the indicator at p; by default the one given to the constructor.
	 */
	public Paintable createPainter(SnapView view, Coordinate p)
	{
		return painter;
	}
}
