package app.routing;

import java.util.HashMap;

/**
 * A router that a configuration of RouterRegistry is attached to. It caches the handler it
 * finds for each role until it is reset.
 */
public class ClassCache
{
	private final HashMap handlers = new HashMap();

	private RouterConfig config;

	/**
	 * Returns the handler of the attached configuration for the role, or null.
	 */
	public Object getHandler(Class role)
	{
		if (config == null)
		{
			return null;
		}
		if (!handlers.containsKey(role))
		{
			handlers.put(role, RouterRegistry.getHandler(config, role));
		}
		return handlers.get(role);
	}

	/**
	 * Drops the handlers found under the former configuration.
	 */
	public void reset()
	{
		handlers.clear();
	}

	static RouterConfig getConfig(ClassCache router)
	{
		return router.config;
	}

	static void setConfig(ClassCache router, RouterConfig config)
	{
		router.config = config;
	}
}
