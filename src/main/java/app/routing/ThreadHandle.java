package app.routing;

import app.layout.ProgressMonitor;

/**
 * A <tt>LayoutHandle</tt> implementation to decouple access to
 * the asynchronous layout methods of the owning <tt>AsyncLayouter</tt>
 */
class ThreadHandle
		implements LayoutHandle
{
	private final AsyncLayouter owner;

	/**
	 * Constructs a ThreadHandle
	 * @param owner
	 */
	ThreadHandle(AsyncLayouter owner)
	{
		this.owner = owner;
	}

	public void execute()
	{
		owner.runLayout();
	}

	public Throwable getError()
	{
		// error and monitor are read directly from the owner's fields.
		return owner.error;
	}

	public Thread getThread()
	{
		return AsyncLayouter.getThread(owner);
	}

	public boolean isAlive()
	{
		// Alive means the owner has not reported itself finished.
		return !AsyncLayouter.isFinished(owner);
	}

	public ProgressMonitor getMonitor()
	{
		return owner.monitor;
	}
}
