package app.routing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import app.util.CoordinateSetter;

/**
 * An overview of a graph canvas: shows the whole graph sloppily, scaled to fit, and, with the
 * client property "Overview.AllowKeyboardNavigation" set to Boolean.TRUE, moves and zooms the
 * canvas from the keyboard.
 */
public class OverviewComponent extends JComponent
{
	final GraphCanvas view;

	public OverviewComponent(GraphCanvas view)
	{
		this.view = view;
		setFocusable(true);
		addKeyListener(new OverviewKeyListener(this));
	}

	/**
	 * Moves the canvas so that x, y lies at the centre of its visible part.
	 *
	 * @param duration how long the move may take, in seconds; the move is made at once
	 */
	void focusView(double x, double y, double duration)
	{
		Rectangle visible = view.getVisibleRect();
		CoordinateSetter location = new PointCoordinateSetter(view.getViewHandle());
		location.setX(x - visible.getCenterX() / view.getZoom());
		location.setY(y - visible.getCenterY() / view.getZoom());
		view.updateView();
	}

	protected void paintComponent(Graphics g)
	{
		Rectangle2D bounds = view.getGraph().getBounds();
		if (bounds.isEmpty())
		{
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		double scale = Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight());
		g2.scale(scale, scale);
		g2.translate(-bounds.getX(), -bounds.getY());
		view.painter.paintSloppy(g2, view.getGraph());
		g2.dispose();
	}
}
