/*
 * Paints cells through the owning GraphPainter's sloppy paint methods, taking the order in which
 * cells are visited from the owner's secondary model.
 */
package app.routing;

import java.awt.Graphics2D;

/**
 * Paints cells sloppily, in the painter's secondary order.
 */
class SloppyCellPainter extends CellPainter
{
	SloppyCellPainter(GraphPainter owner)
	{
		super(owner);
	}

	PaintOrder getPaintOrder()
	{
		return owner.getSecondaryModel();
	}

	void paintEdgeView(Graphics2D g, EdgeView view)
	{
		owner.paintNodeSloppy(g, view);
	}

	void paintNodeView(Graphics2D g, Settings view)
	{
		owner.paintEdgeSloppy(g, view);
	}
}
