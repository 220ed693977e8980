package app.graph;

/**
 * A directed edge. A blocked edge is skipped by routing; a marked edge is processed whatever
 * its target.
 */
public class Edge
{
	private final Node source;

	private final Node target;

	private boolean marked;

	private boolean blocked;

	Edge(Node source, Node target)
	{
		this.source = source;
		this.target = target;
	}

	public Node source()
	{
		return source;
	}

	public Node target()
	{
		return target;
	}

	/**
	 * Returns the key of the target, which its graph resolves.
	 */
	public Object targetKey()
	{
		return Integer.valueOf(target.index());
	}

	public boolean isMarked()
	{
		return marked;
	}

	public void setMarked(boolean marked)
	{
		this.marked = marked;
	}

	public boolean isBlocked()
	{
		return blocked;
	}

	public void setBlocked(boolean blocked)
	{
		this.blocked = blocked;
	}
}
