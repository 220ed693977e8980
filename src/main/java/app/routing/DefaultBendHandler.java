package app.routing;

/**
 * The bend handler that RouterRegistry supplies by default.
 */
public class DefaultBendHandler implements BendHandler
{
}
