package app.routing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An <code>Iterator</code> that iterates over a <code>ArrayList</code>
 * instance in the reverse direction.
 */
final class ReverseListIterator
		implements Iterator
{
	/**
	 * The list in which this iterator works.
	 */
	private final ArrayList list;

	/**
	 * The current index within the list.
	 */
	private int idx;

	ReverseListIterator(ArrayList list)
	{
		this.list = list;
		// Starts at the last index. An empty list gives -1, so hasNext is false at once.
		this.idx = list.size() - 1;
	}

	public boolean hasNext()
	{
		return idx > -1;
	}

	public Object next()
	{
		try {
			return list.get(idx--);
		}
		catch (IndexOutOfBoundsException e) {
			// An index beyond the list surfaces as NoSuchElementException, as Iterator requires.
			throw new NoSuchElementException();
		}
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
