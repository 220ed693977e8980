package app.routing;

import java.util.Iterator;
import java.util.Map;

import app.geom.Coordinate;
import app.graph.Node;

/**
 * Applies the places of a stage's result to the node views of its graph.
 */
final class ApplyStep implements Step
{
	private final NodeStage owner;

	private final Map result;

	ApplyStep(NodeStage owner, Map result)
	{
		this.owner = owner;
		this.result = result;
	}

	public boolean advance()
	{
		for (Iterator it = result.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry) it.next();
			Coordinate place = (Coordinate) entry.getValue();
			owner.root.getNodeView((Node) entry.getKey()).setCenter(place.x, place.y);
		}
		return true;
	}
}
