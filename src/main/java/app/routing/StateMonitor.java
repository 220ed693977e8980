package app.routing;

import javax.swing.JLabel;

import app.layout.ProgressMonitor;

/**
 * A label that shows the progress of a progress monitor.
 */
class StateMonitor extends JLabel
{
	StateMonitor(ProgressMonitor monitor)
	{
		monitor.addListener(new StateChangeForwarder(this));
	}

	static void handleStateChange(StateMonitor monitor, StateChange change)
	{
		monitor.setText(Math.round(change.getProgress() * 100) + " %");
	}
}
