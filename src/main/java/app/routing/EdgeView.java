/*
 * Draws an edge as a line between the current centres of its end views: red when selected, black
 * otherwise, and gray when painted sloppily. Hit tests use the same line.
 */
package app.routing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.graph.Edge;

/**
 * The view of an edge: a straight line between the centres of its end views.
 */
public class EdgeView implements SelectableItem
{
	private final Edge edge;

	private final Settings source;

	private final Settings target;

	private boolean selected;

	EdgeView(Edge edge, Settings source, Settings target)
	{
		this.edge = edge;
		this.source = source;
		this.target = target;
	}

	public Edge getEdge()
	{
		return edge;
	}

	public Line2D getLine()
	{
		// The line is built anew from the end views on each call, so moving a node view moves the
		// line without updating this view.
		return new Line2D.Double(source.getX(), source.getY(), target.getX(), target.getY());
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void paint(Graphics2D g)
	{
		g.setColor(selected ? Color.RED : Color.BLACK);
		g.draw(getLine());
	}

	public void paintSloppy(Graphics2D g)
	{
		g.setColor(Color.GRAY);
		g.draw(getLine());
	}

	public boolean intersects(Rectangle2D rect)
	{
		// A line that crosses the rectangle counts as a hit even when both its ends lie outside
		// it.
		return getLine().intersects(rect);
	}
}
