package app.routing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Paints edges below nodes, each kind in the order of creation. The reverse order gives the
 * topmost cell first, as a hit test wants it.
 */
public class DefaultPaintOrder implements PaintOrder
{
	private final boolean reverse;

	public DefaultPaintOrder()
	{
		this(false);
	}

	public DefaultPaintOrder(boolean reverse)
	{
		this.reverse = reverse;
	}

	public Iterator cells(EditAction graph, int kinds)
	{
		Iterator edges = iterator(graph.getEdges(), (kinds & EDGES) != 0);
		Iterator nodes = iterator(graph.getNodes(), (kinds & NODES) != 0);
		return new ChainedIterator(edges, nodes, !reverse);
	}

	private Iterator iterator(ArrayList list, boolean wanted)
	{
		if (!wanted)
		{
			return Collections.emptyList().iterator();
		}
		return reverse ? new ReverseListIterator(list) : list.iterator();
	}
}
