package app.routing;

/**
 * A role of a router configuration, registered with RouterRegistry.
 */
public interface BendHandler
{
}
