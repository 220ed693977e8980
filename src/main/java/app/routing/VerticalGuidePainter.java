/*
 * Paints a vertical guide through the owning AnchorTool's anchor x, running from the anchor to the
 * mouse point and extended 60 units past each end, with a marker at the anchor. getBounds returns
 * a rectangle enclosing the line.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import app.geom.Coordinate;

/**
 * Implementation of the Paintable interface which paints a vertical guide line.
 */
class VerticalGuidePainter
		implements Paintable
{
	private final Coordinate newMouseCoordinates;
	private final AnchorTool owner;

	/**
	 * Constructor for VerticalGuidePainter.
	 */
	VerticalGuidePainter(AnchorTool owner, Coordinate point)
	{
		this.owner = owner;
		this.newMouseCoordinates = point;
	}

	public void paint(Graphics2D g)
	{
		double startY = Math.min(owner.getAnchorPoint().y, newMouseCoordinates.y);
		double endY = Math.max(owner.getAnchorPoint().y, newMouseCoordinates.y);
		Line2D guideLine = new Line2D.Double(owner.getAnchorPoint().x, startY - 60, owner.getAnchorPoint().x, endY + 60);
		g.draw(guideLine);
		SnapLine.paintMarker(g, owner.getAnchorPoint().x, owner.getAnchorPoint().y);
	}

	public Rectangle getBounds()
	{
		double startY = Math.min(owner.getAnchorPoint().y, newMouseCoordinates.y);
		double endY = Math.max(owner.getAnchorPoint().y, newMouseCoordinates.y);
		// Adds a further 10-unit margin around the drawn line, 20 wide and centred on x. For
		// example, y values 100 and 150 give top 30 and height 190, covering the line from 40 to
		// 210.
		return new Rectangle((int) (owner.getAnchorPoint().x - 10), (int) (startY - 60 - 10), 20, (int) (endY - startY + 140));
	}

}
