package app.routing;

import app.util.CoordinateSetter;

/**
 * <tt>CoordinateSetter</tt> implementation that 
 * sets one coordinate of the location of a <tt>ViewHandle</tt>.
 */
final class PointCoordinateSetter implements CoordinateSetter
{
	private final ViewHandle graph;

	PointCoordinateSetter(ViewHandle view)
	{
		graph = view;
	}

	public void setX(double v)
	{
		// Keeps the current y, so only x changes.
		graph.setLocation(v, graph.getLocation().getY());
	}

	public void setY(double v)
	{
		// Keeps the current x, so only y changes.
		graph.setLocation(graph.getLocation().getX(), v);
	}
}
