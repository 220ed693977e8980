package app.routing;

import app.layout.ProgressMonitor;

/**
 * A handle on a layout that runs asynchronously.
 */
public interface LayoutHandle
{
	void execute();

	Throwable getError();

	Thread getThread();

	boolean isAlive();

	ProgressMonitor getMonitor();
}
