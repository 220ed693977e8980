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
	private final Paintable painter;

	SnapPolicy(double tolerance)
	{
		this(tolerance, null);
	}

	SnapPolicy(double tolerance, Paintable painter)
	{
		this(tolerance, painter, null);
	}

	/**
	 * @param tolerance the owner's tolerance, which the candidates apply themselves
	 * @param color the colour of the indicator, which its painter holds
	 */
	SnapPolicy(double tolerance, Paintable painter, Object color)
	{
		this.painter = painter;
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
