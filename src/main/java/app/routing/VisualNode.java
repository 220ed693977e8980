package app.routing;

/**
 * Type handed in by the library's caller.
 */
public interface VisualNode
{
}
