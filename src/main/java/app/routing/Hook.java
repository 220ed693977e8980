package app.routing;

/**
 * A role of a router configuration: runs when the configuration is attached to a router.
 */
public interface Hook
{
	void attach(ClassCache router);
}
