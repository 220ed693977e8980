package app.routing;

/**
 * Marks the constructor of GraphAction that subclasses call.
 */
final class GraphActionAccess
{
	private GraphActionAccess()
	{
	}
}
