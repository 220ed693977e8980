package app.routing;

import java.awt.Graphics2D;

/**
 * Renders a graph onto a graphics context.
 */
public interface GraphRenderer
{
	void paint(Graphics2D g, EditAction graph);

	void paintSloppy(Graphics2D g, EditAction graph);
}
