package app.routing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * The view of a node: a rectangle, given by its centre and size, that can be selected.
 * The class also holds two flow flags that the library's loops read and nothing sets.
 */
public class Settings implements SelectableItem
{
	/**
	 * Flow flag read by the library's loops; never set, so every loop takes its normal path.
	 */
	public static boolean enabled;

	/**
	 * Second flow flag read by the library's loops; never set either.
	 */
	public static boolean altFlow;

	private double x;

	private double y;

	private double width = 30;

	private double height = 30;

	private boolean selected;

	Settings()
	{
	}

	/**
	 * Returns the x of the centre.
	 */
	public double getX()
	{
		return x;
	}

	/**
	 * Returns the y of the centre.
	 */
	public double getY()
	{
		return y;
	}

	public void setCenter(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public void setSize(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	public Rectangle2D getFrame()
	{
		return new Rectangle2D.Double(x - width / 2, y - height / 2, width, height);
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
		Rectangle2D frame = getFrame();
		g.setColor(selected ? Color.ORANGE : Color.CYAN);
		g.fill(frame);
		g.setColor(Color.BLACK);
		g.draw(frame);
	}

	public void paintSloppy(Graphics2D g)
	{
		g.setColor(Color.GRAY);
		g.fill(getFrame());
	}

	/**
	 * Adds the frame to bounds; bounds of negative size are empty and become the frame.
	 */
	public void unionBounds(Rectangle2D bounds)
	{
		if (bounds.getWidth() < 0 || bounds.getHeight() < 0)
		{
			bounds.setRect(getFrame());
		}
		else
		{
			bounds.add(getFrame());
		}
	}
}
