package app.routing;

import app.util.Filter;

/**
 * The handlers of a router configuration, one field a role.
 */
final class RouterConfig
{
	final String name;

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

	RouterConfig(String name)
	{
		this.name = name;
	}
}
