package app.routing;

import java.awt.geom.Point2D;

/**
 * The position and scale of a view: the graph point at its top left corner, its zoom and its
 * grid spacing.
 */
class ViewHandle
{
	private double zoom;

	private final double spacing;

	private double x;

	private double y;

	ViewHandle(double zoom, double spacing)
	{
		this.zoom = zoom;
		this.spacing = spacing;
	}

	double getZoom()
	{
		return zoom;
	}

	void setZoom(double zoom)
	{
		this.zoom = zoom;
	}

	double getSpacing()
	{
		return spacing;
	}

	void setLocation(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	Point2D getLocation()
	{
		return new Point2D.Double(x, y);
	}
}
