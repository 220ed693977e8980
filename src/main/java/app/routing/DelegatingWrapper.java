/*
 * Wraps another GraphCopier and forwards each call to it unchanged. The one exception is
 * copyMappings, which after forwarding also registers the original graph's node and edge maps with
 * the owning CopyFactory.
 */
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
	final GraphCopier delegate;
	private final CopyFactory owner;

	public Edge mapEdge(Graph copy, Node source, Node target, Edge edge)
	{
		return delegate.mapEdge(copy, source, target, edge);
	}

	public Node mapNode(Graph copy, Node node)
	{
		return delegate.mapNode(copy, node);
	}

	public Graph getRoot()
	{
		return delegate.getRoot();
	}

	public void copyMappings(Graph original, Graph copy, Map nodeMap, Map edgeMap)
	{

		delegate.copyMappings(original, copy, nodeMap, edgeMap);
		// Registration comes after the delegate call, so it only happens if the delegate returns
		// without throwing.
		CopyFactory.registerMappings(owner, original, nodeMap, edgeMap);
	}

	public void copyItem(Graph original, Graph copy)
	{
		delegate.copyItem(original, copy);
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
