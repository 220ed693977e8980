package app.routing;

import java.util.Map;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.util.GraphCopier;

/**
 * A <code>GraphCopier</code> that wraps another
 * copier and passes all calls to the wrapped instance.
 */
class DelegatingWrapper
		implements GraphCopier
{
	/**
	 * Every call except copyMappings passes straight through to this delegate.
	 */
	final GraphCopier delegate;
	private final CopyFactory owner;

	public Edge mapEdge(Graph dm, Node sn, Node tn, Edge se)
	{
		return delegate.mapEdge(dm, sn, tn, se);
	}

	public Node mapNode(Graph dm, Node sn)
	{
		return delegate.mapNode(dm, sn);
	}

	public Graph getRoot()
	{
		return delegate.getRoot();
	}

	public void copyMappings(Graph sm, Graph dm, Map nodeMap, Map edgeMap)
	{

		delegate.copyMappings(sm, dm, nodeMap, edgeMap);
		// Registers with the owner after the delegate has copied, so the owner receives the maps
		// the delegate has already filled.
		CopyFactory.registerMappings(owner, sm, nodeMap, edgeMap);
	}

	public void copyItem(Graph sm, Graph dm)
	{
		delegate.copyItem(sm, dm);
	}

	/**
	 * Constructs a DelegatingWrapper
	 * @param owner
	 * @param delegate
	 */
	public DelegatingWrapper(CopyFactory owner, GraphCopier delegate)
	{
		super();
		this.owner = owner;
		this.delegate = delegate;
	}
}
