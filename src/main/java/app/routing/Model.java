package app.routing;

/**
 * A model that graphs belong to.
 */
public interface Model
{
}
