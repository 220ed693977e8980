package app.routing;

import app.util.Filter;

/**
 * The handlers of a router configuration, one field a role.
 */
final class RouterConfig
{
	Evaluator evaluator;

	Ordering ordering;

	Filter filter;

	Selector selector;

	PathPainter painter;

	PathCalculator calculator;

	CostModel costModel;

	Tracker tracker;

	Pruner pruner;

	Limiter limiter;

	BendHandler bendHandler;

	Penalty penalty;

	Weights weights;

	Hook hook;

	Marker marker;

	Finder finder;

	/**
	 * @param name the name the configuration is registered under, which the registry keeps as
	 *            its key
	 */
	RouterConfig(String name)
	{
	}
}
