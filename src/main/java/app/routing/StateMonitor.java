package app.routing;

import javax.swing.JLabel;

import app.layout.ProgressMonitor;

/**
 * A label that shows the progress of a progress monitor.
 */
public class StateMonitor extends JLabel
{
	public StateMonitor(ProgressMonitor monitor)
	{
		monitor.addListener(new StateChangeForwarder(this));
	}

	static void handleStateChange(StateMonitor monitor, StateChange change)
	{
		monitor.setText(Math.round(change.getProgress() * 100) + " %");
	}
}
