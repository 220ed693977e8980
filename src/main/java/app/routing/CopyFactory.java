package app.routing;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.util.DefaultGraphCopier;
import app.util.Filter;
import app.util.GraphCopier;

/**
 * Copies graphs and keeps the mappings of the last copy, from each original node and edge
 * to its copy. Views keep their place, size and selection.
 */
class CopyFactory
{
	private Graph target;

	private Map nodeMap = new HashMap();

	private Map edgeMap = new HashMap();

	/**
	 * Copies the nodes of source that nodes accepts (all for null), and the edges between them,
	 * into target.
	 */
	void copy(Graph source, Graph target, Filter nodes)
	{
		this.target = target;
		GraphCopier copier = new DelegatingWrapper(this, new DefaultGraphCopier(target, nodes));
		copier.copyMappings(source, copier.getRoot(), new HashMap(), new HashMap());
	}

	/**
	 * Returns the copy of an original node or edge of the last copy, or null.
	 */
	Object getCopy(Object original)
	{
		Object copy = nodeMap.get(original);
		return (copy != null) ? copy : edgeMap.get(original);
	}

	static void registerMappings(CopyFactory factory, Graph source, Map nodeMap, Map edgeMap)
	{
		factory.nodeMap = nodeMap;
		factory.edgeMap = edgeMap;
		if (source instanceof EditAction && factory.target instanceof EditAction)
		{
			EditAction from = (EditAction) source;
			EditAction to = (EditAction) factory.target;
			for (Iterator it = nodeMap.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry entry = (Map.Entry) it.next();
				Settings original = from.getNodeView((Node) entry.getKey());
				Settings copy = to.getNodeView((Node) entry.getValue());
				copy.setCenter(original.getX(), original.getY());
				copy.setSize(original.getFrame().getWidth(), original.getFrame().getHeight());
				copy.setSelected(original.isSelected());
			}
			for (Iterator it = edgeMap.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry entry = (Map.Entry) it.next();
				to.getEdgeView((Edge) entry.getValue()).setSelected(from.getEdgeView((Edge) entry.getKey()).isSelected());
			}
		}
	}
}
