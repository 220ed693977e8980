package app.routing;

import java.util.Set;

import app.util.Filter;

/**
 * This filter accepts an object if it is an element of the specified set.
 */
class SetMembershipFilter
		implements Filter
{
	private final Set set;

	private final Layouter owner;

	SetMembershipFilter(Layouter layout, Set set)
	{
		this.owner = layout;
		this.set = set;
	}

	public boolean accept(Object value)
	{
		// Membership follows the set's own equality; owner plays no part.
		return set.contains(value);
	}
}
