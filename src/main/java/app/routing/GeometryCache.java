package app.routing;

import java.awt.geom.Rectangle2D;

/**
 * Scratch geometry shared by painting code; its contents are valid until their next use.
 */
final class GeometryCache
{
	private static final GeometryCache instance = new GeometryCache();

	final Rectangle2D.Double tempRect = new Rectangle2D.Double();

	static GeometryCache getInstance()
	{
		return instance;
	}
}
