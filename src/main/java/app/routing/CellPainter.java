package app.routing;

import java.awt.Graphics2D;

/**
 * Paints the cells of one pass of a graph painter.
 */
abstract class CellPainter
{
	final GraphPainter owner;

	CellPainter(GraphPainter owner)
	{
		this.owner = owner;
	}

	abstract PaintOrder getPaintOrder();

	abstract void paintEdgeView(Graphics2D g, EdgeView view);

	abstract void paintNodeView(Graphics2D g, Settings view);
}
