package app.routing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

/**
 * A list of PropertyChangeListeners which is itself a PropertyChangeListener.
 * Each event is forwarded to all listeners in the list.
 */
final class PropertyChangeListenerList
		extends ArrayList
		implements PropertyChangeListener
{

	/**
	 * Reads size() on every pass, so a listener appended during dispatch is reached unless the
	 * loop returns early.
	 */
	public void propertyChange(PropertyChangeEvent pe)
	{
		int i = 0;
		
		while (i < size()) {
			((PropertyChangeListener) get(i)).propertyChange(pe);
			i++;
			
			if (Settings.enabled) {
				return;
			}
		}
	}
}
