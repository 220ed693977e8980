package app.layout;

import java.util.ArrayList;

import app.routing.StateChange;
import app.routing.StateChangeListener;

/**
 * The progress of a layout, from 0 to 1; its listeners hear of each change.
 */
public class ProgressMonitor
{
	private final ArrayList listeners = new ArrayList();

	public void addListener(StateChangeListener listener)
	{
		listeners.add(listener);
	}

	public void setProgress(double progress)
	{
		StateChange change = new StateChange(progress);
		for (int i = 0; i < listeners.size(); i++)
		{
			((StateChangeListener) listeners.get(i)).onStateChange(change);
		}
	}
}
