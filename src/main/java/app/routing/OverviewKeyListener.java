/*
 * Keyboard navigation for an overview component, enabled only through a client property. The minus
 * and plus keys divide or multiply the zoom by 1.25 and then call updateView. The arrow keys
 * refocus the view half a visible width or height away from the current center. Other keys, and
 * all typed and released events, do nothing.
 */
package app.routing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

class OverviewKeyListener implements KeyListener
{
	/**
	 * Component whose view is navigated.
	 */
	private final OverviewComponent owner;

	OverviewKeyListener(OverviewComponent owner)
	{
		this.owner = owner;
	}

	public void keyTyped(KeyEvent e)
	{
		// empty
	}

	public void keyReleased(KeyEvent e)
	{
		// empty
	}

	public void keyPressed(KeyEvent e)
	{
		boolean altFlow = Settings.altFlow;

		// A missing property, or any value other than Boolean.TRUE, turns navigation off.
		if (!Boolean.TRUE.equals(owner
				.getClientProperty("Overview.AllowKeyboardNavigation")))
		{
			return;
		}

		switch (e.getKeyCode())
		{
			case KeyEvent.VK_SUBTRACT :
			{
				// At zoom 2.0 this gives 1.6; VK_ADD would give 2.5 instead.
				owner.view.setZoom(
						owner.view.getZoom()
								/ 1.25);
				owner.view.updateView();

				if (!altFlow)
				{
					break;
				}
			}
			case KeyEvent.VK_ADD :
			{
				owner.view.setZoom(
						owner.view.getZoom()
								* 1.25);
				owner.view.updateView();

				if (!altFlow)
				{
					break;
				}
			}
			case KeyEvent.VK_LEFT :
			{
				Point2D center = owner.view
						.getCenter();

				// The shift is half the visible width divided by the zoom: a width of 800 at zoom
				// 2 moves the center 200 to the left. The vertical cases do the same with the
				// height.
				owner.focusView(
						center.getX() - owner.view
								.getVisibleRect()
								.getWidth()
								* 0.5
								/ owner.view
										.getZoom(),
						center.getY(), 0.5);

				if (!altFlow)
				{
					break;
				}
			}
			case KeyEvent.VK_RIGHT :
			{
				Point2D center = owner.view
						.getCenter();

				owner.focusView(
						center.getX() + owner.view
								.getVisibleRect()
								.getWidth()
								* 0.5
								/ owner.view
										.getZoom(),
						center.getY(), 0.5);

				if (!altFlow)
				{
					break;
				}
			}
			case KeyEvent.VK_UP :
			{
				Point2D center = owner.view
						.getCenter();

				owner.focusView(center.getX(),
						center.getY() - owner.view
								.getVisibleRect()
								.getHeight()
								* 0.5
								/ owner.view
										.getZoom(),
						0.5);

				if (!altFlow)
				{
					break;
				}
			}
			case KeyEvent.VK_DOWN :
			{
				Point2D center = owner.view
						.getCenter();

				owner.focusView(center.getX(),
						center.getY() + owner.view
								.getVisibleRect()
								.getHeight()
								* 0.5
								/ owner.view
										.getZoom(),
						0.5);
			}
		}
	}

}
