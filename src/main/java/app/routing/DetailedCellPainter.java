package app.routing;

import java.awt.Graphics2D;

/**
 * Paints cells in full detail, in the painter's primary order.
 */
class DetailedCellPainter extends CellPainter
{
	DetailedCellPainter(GraphPainter owner)
	{
		super(owner);
	}

	PaintOrder getPaintOrder()
	{
		return owner.getPrimaryModel();
	}

	void paintEdgeView(Graphics2D g, EdgeView view)
	{
		owner.paintNode(g, view);
	}

	void paintNodeView(Graphics2D g, Settings view)
	{
		owner.paintEdge(g, view);
	}
}
