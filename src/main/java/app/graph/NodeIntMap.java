package app.graph;

import java.util.HashMap;

/**
 * Maps nodes to int values; a node without a value gives 0.
 */
public class NodeIntMap
{
	private final HashMap values = new HashMap();

	public int getInt(Object node)
	{
		Integer value = (Integer) values.get(node);
		return (value == null) ? 0 : value.intValue();
	}

	public void setInt(Object node, int value)
	{
		values.put(node, Integer.valueOf(value));
	}
}
