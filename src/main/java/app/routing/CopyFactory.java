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
 * Copies graphs; the views of the copies keep their place, size and selection.
 */
public class CopyFactory
{
	private Graph target;

	/**
	 * Copies the nodes of source that nodes accepts (all for null), and the edges between them,
	 * into target.
	 */
	public void copy(Graph source, Graph target, Filter nodes)
	{
		this.target = target;
		GraphCopier copier = new DelegatingWrapper(this, new DefaultGraphCopier(target, nodes));
		copier.copyMappings(source, copier.getRoot(), new HashMap(), new HashMap());
	}

	static void registerMappings(CopyFactory factory, Graph source, Map nodeMap, Map edgeMap)
	{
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
