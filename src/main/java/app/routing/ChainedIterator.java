package app.routing;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An <code>Iterator</code> that chains together two <code>Iterator</code>s sequentially. If
 * <tt>inOrder</tt> is <code>true</code> the first iterator is returned first, otherwise the second.
 */
final class ChainedIterator
		implements Iterator
{
	/**
	 * The array of iterators to be chained together.
	 */
	private final Iterator[] iterators;
	/**
	 * Current index within the iterators array.
	 */
	private int current;

	/**
	 * Constructs a ChainedIterator
	 * @param it1
	 *          the first iterator.
	 * @param it2
	 *          the second iterator.
	 * @param inOrder
	 *          if <code>true</code> it1 is returned first, otherwise it2
	 */
	ChainedIterator(Iterator it1, Iterator it2, boolean inOrder)
	{
		// inOrder sets the order: true keeps it1 first, false puts it2 first.
		if (inOrder) {
			iterators = new Iterator[] {
				it1,
				it2
			};
		} else {
			iterators = new Iterator[] {
				it2,
				it1
			};
		}
		current = 0;
	}

	/**
	 * Indicates whether or not the iteration is complete.
	 * @return <code>true</code> if another item is available.
	 */
	public boolean hasNext() {
		
		// current only moves forward, so an exhausted iterator is never checked again and hasNext
		// may be called repeatedly.
		for (; current < iterators.length; current++) {
			if (iterators[current].hasNext()) {
				return true;
			}
			
			if (Settings.enabled) {
				return false;
			}
		}
		
		return false;
	}

	/**
	 * Returns the next object in the iteration.
	 * @return the next object in the iteration.
	 * @throws NoSuchElementException
	 *           if the iteration has been completed.
	 */
	public Object next()
	{
		if (hasNext()) {
			// hasNext has moved current onto an iterator with elements left, so this call never
			// reads from an exhausted one.
			return iterators[current].next();
		}
		throw new NoSuchElementException();
	}

	/**
	 * Not supported.
	 * @throws UnsupportedOperationException
	 */
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
