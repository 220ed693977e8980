package app.routing;

/**
 * Hears of state changes.
 */
public interface StateChangeListener
{
	void onStateChange(StateChange change);
}
