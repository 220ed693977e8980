package app.routing;

/**
 * What is known of a dragged bend: an orthogonal bend moves along one axis at a time.
 */
public class BendInfo
{
	private final boolean orthogonal;

	public BendInfo(boolean orthogonal)
	{
		this.orthogonal = orthogonal;
	}

	/**
	 * Returns the axes (bit 1 for x, bit 2 for y) along which a bend dragged by dx, dy snaps:
	 * an orthogonal bend only along the axis it mostly moves on.
	 */
	byte getConstraint(double dx, double dy)
	{
		if (!orthogonal)
		{
			return 3;
		}
		return (Math.abs(dx) >= Math.abs(dy)) ? (byte) 1 : (byte) 2;
	}
}
