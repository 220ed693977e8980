package app.routing;

/**
 * A change of state: the progress reached, from 0 to 1.
 */
public class StateChange
{
	private final double progress;

	public StateChange(double progress)
	{
		this.progress = progress;
	}

	public double getProgress()
	{
		return progress;
	}
}
