package app.routing;

import app.graph.Node;
import app.util.Comparisons;

/**
 * A comparable entry that contains a node and a priority.
 * Entries are ordered by priority, then non-descending before descending.
 */
class SortEntry implements Comparable
{
	/**
	 * The priority of this entry.
	 */
	final double priority;
	/**
	 * The node of this entry.
	 */
	final Node node;
	/**
	 * Whether or not this entry is descending.
	 */
	final boolean descending;
	final double start;
	final double end;

	public SortEntry(double priority, Node node, boolean descending, double start, double end)
	{
		this.priority = priority;
		this.node = node;
		this.descending = descending;
		this.start = start;
		this.end = end;
	}

	public int compareTo(Object o)
	{
		SortEntry e = (SortEntry) o;
		// Ties on priority fall through to the descending flag.
		int i = Comparisons.compare(priority, e.priority);

		if (i != 0) {
			return i;
		}
		else if (descending != e.descending) {
			return descending ? 1 : -1;
		}
		// start and end play no part in the ordering, so entries that differ only there compare
		// equal.
		return 0;
	}
}
