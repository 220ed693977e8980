/*
 * Holds its own graph and renderer, which start as a new EditAction and a GraphPainter. paint
 * hands both to the renderer, and the bounds come from the graph's bounding box.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paintable that renders its own graph.
 */
class PaintableLayer implements Paintable
{

	EditAction graph;

	GraphRenderer renderer;

	private final PreviewSupport owner;

	PaintableLayer(PreviewSupport owner)
	{
		this.owner = owner;
		graph = new EditAction();
		renderer = new GraphPainter();
	}

	public void paint(Graphics2D g)
	{
		renderer.paint(g, graph);
	}

	public Rectangle getBounds()
	{
		return graph.getBoundingBox();
	}
}
