package app.routing;

import java.awt.Component;

/**
 * A mode that lasts while its trigger key is held down on a component: it finishes when the
 * key is released.
 */
class TriggerKeyMode
{
	final Component component;

	private final int triggerKeyCode;

	private boolean active;

	private SnapKeyReleaseListener releaseListener;

	TriggerKeyMode(Component component, int triggerKeyCode)
	{
		this.component = component;
		this.triggerKeyCode = triggerKeyCode;
	}

	/**
	 * Starts the mode, as its trigger key goes down.
	 */
	void start()
	{
		active = true;
		releaseListener = new SnapKeyReleaseListener(this);
		component.addKeyListener(releaseListener);
	}

	boolean isActive()
	{
		return active;
	}

	void finish()
	{
		active = false;
	}

	static int getTriggerKeyCode(TriggerKeyMode mode)
	{
		return mode.triggerKeyCode;
	}

	static void setReleaseListener(TriggerKeyMode mode, SnapKeyReleaseListener listener)
	{
		mode.releaseListener = listener;
	}
}
