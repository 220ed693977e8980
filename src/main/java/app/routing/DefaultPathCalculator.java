package app.routing;

/**
 * The path calculator that RouterRegistry supplies by default.
 */
public class DefaultPathCalculator implements PathCalculator
{
}
