package app.routing;

/**
 * A change of state: the source and the progress it has reached, from 0 to 1.
 */
public class StateChange
{
	private final Object source;

	private final double progress;

	public StateChange(Object source, double progress)
	{
		this.source = source;
		this.progress = progress;
	}

	public Object getSource()
	{
		return source;
	}

	public double getProgress()
	{
		return progress;
	}
}
