package app.routing;

import app.layout.ProgressMonitor;

/**
 * Runs a layout on a thread of its own; the monitor goes from 0 to 1 as it starts and ends,
 * and what it throws is kept as its error.
 */
public class AsyncLayouter
{
	private final Runnable layout;

	volatile Throwable error;

	final ProgressMonitor monitor = new ProgressMonitor();

	private Thread thread;

	private volatile boolean finished;

	public AsyncLayouter(Runnable layout)
	{
		this.layout = layout;
	}

	public LayoutHandle getHandle()
	{
		return new ThreadHandle(this);
	}

	void runLayout()
	{
		thread = new Thread(new Runnable()
		{
			public void run()
			{
				monitor.setProgress(0);
				try
				{
					layout.run();
				}
				catch (Throwable e)
				{
					error = e;
				}
				finally
				{
					monitor.setProgress(1);
					finished = true;
				}
			}
		});
		thread.start();
	}

	static Thread getThread(AsyncLayouter layouter)
	{
		return layouter.thread;
	}

	static boolean isFinished(AsyncLayouter layouter)
	{
		return layouter.finished;
	}
}
