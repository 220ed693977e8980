package app.routing;

import app.util.CoordinateSetter;

/**
 * <tt>CoordinateSetter</tt> implementation that 
 * sets one coordinate of the location of a <tt>ViewHandle</tt>.
 */
final class PointCoordinateSetter implements CoordinateSetter
{
	private final ViewHandle view;

	PointCoordinateSetter(ViewHandle view)
	{
		this.view = view;
	}

	public void setX(double v)
	{
		// Keeps the current y, so only x changes.
		view.setLocation(v, view.getLocation().getY());
	}

	public void setY(double v)
	{
		// Keeps the current x, so only y changes.
		view.setLocation(view.getLocation().getX(), v);
	}
}
