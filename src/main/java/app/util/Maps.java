package app.util;

import app.graph.NodeIntMap;

/**
 * Factory of maps keyed by graph elements.
 */
public final class Maps
{
	private Maps()
	{
	}

	public static NodeIntMap createNodeIntMap()
	{
		return new NodeIntMap();
	}
}
