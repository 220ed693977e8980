/*
 * Checks RouterRegistry, which maps a name to a map from role class to handler. getHandlerClasses
 * returns a new map holding a default BendHandler and a default PathCalculator, register stores
 * such a map under a name, and attach copies a registered configuration into a ClassCache router
 * and runs its Hook. The registry is one shared instance, so state from one test would reach the
 * next unless removed.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import app.util.Filter;

public class RouterRegistryTest
{
	/**
	 * The shared instance lives on between tests, hence the cleanup below.
	 */
	private final RouterRegistry registry = RouterRegistry.instance;

	@After
	public void unregisterAll()
	{
		// Both names are removed after every test, including those that registered only one or
		// neither, so unregistering a name that is absent must not fail.
		registry.unregister("a");
		registry.unregister("b");
	}

	@Test
	public void registeredRolesComeBackByName()
	{
		Map classes = registry.getHandlerClasses();
		Filter filter = new SetMembershipFilter(new Layouter(), new java.util.HashSet());
		classes.put(Filter.class, filter);
		registry.register("a", classes);
		assertSame(filter, registry.getHandler("a", Filter.class));
		// Handlers come back by identity: the default PathCalculator of the map is the very object
		// returned.
		assertSame(classes.get(PathCalculator.class), registry.getHandler("a", PathCalculator.class));
		assertNull(registry.getHandler("a", Evaluator.class));
		assertNull(registry.getHandler("b", Filter.class));
		// A class that names no role gives null, just like a role with no handler.
		assertNull(registry.getHandler("a", String.class));

		// Registering a name again replaces its whole map, so the Filter given earlier is gone.
		registry.register("a", registry.getHandlerClasses());
		assertNull(registry.getHandler("a", Filter.class));
	}

	@Test
	public void bothRequiredRolesAreCheckedBeforeThePut()
	{
		Map noCalculator = registry.getHandlerClasses();
		noCalculator.remove(PathCalculator.class);
		Map noBendHandler = registry.getHandlerClasses();
		noBendHandler.remove(BendHandler.class);
		// Each map lacks one of the two required roles; register must throw for both and leave "b"
		// unregistered.
		Map[] maps = { noCalculator, noBendHandler };
		for (int i = 0; i < maps.length; i++)
		{
			try
			{
				registry.register("b", maps[i]);
				fail();
			}
			catch (IllegalArgumentException expected)
			{
			}
		}
		assertFalse(registry.getNames().contains("b"));
	}

	@Test
	public void handlerClassesAreFreshWithTheTwoDefaults()
	{
		Map classes = registry.getHandlerClasses();
		assertTrue(classes.get(BendHandler.class) instanceof DefaultBendHandler);
		assertTrue(classes.get(PathCalculator.class) instanceof DefaultPathCalculator);
		assertEquals(2, classes.size());
		// Clearing a returned map leaves later calls unaffected, since each call builds a new one.
		classes.clear();
		assertEquals(2, registry.getHandlerClasses().size());
	}

	@Test
	public void attachSetsRunsTheHookAndResetsOnce()
	{
		final List attached = new ArrayList();
		Map classes = registry.getHandlerClasses();
		// The hook records every router it is attached to.
		classes.put(Hook.class, new Hook()
		{
			public void attach(ClassCache router)
			{
				attached.add(router);
			}
		});
		registry.register("a", classes);
		registry.register("b", registry.getHandlerClasses());
		ClassCache router = new ClassCache();
		registry.attach(router, "b");
		Object calculator = router.getHandler(PathCalculator.class);
		assertSame(registry.getHandler("b", PathCalculator.class), calculator);

		registry.attach(router, "a");
		// Attaching to "a" ran the hook once and switched the router to a's PathCalculator.
		assertEquals(1, attached.size());
		assertSame(registry.getHandler("a", PathCalculator.class), router.getHandler(PathCalculator.class));

		// Attaching the same router to the same name again leaves the hook count at one.
		registry.attach(router, "a");
		assertEquals(1, attached.size());
		try
		{
			registry.attach(router, "unknown");
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	@Test
	public void attachedRoutersAnswerFromTheirOwnConfig()
	{
		// The names set is a live view: it reflects later register and unregister calls and
		// refuses changes of its own.
		Set names = registry.getNames();
		Map classes = registry.getHandlerClasses();
		registry.register("a", classes);
		ClassCache router = new ClassCache();
		registry.attach(router, "a");
		assertTrue(names.contains("a"));
		registry.unregister("a");
		assertFalse(names.contains("a"));
		// A router keeps the handlers it was given after its name is unregistered.
		assertSame(classes.get(PathCalculator.class), router.getHandler(PathCalculator.class));
		assertSame(classes.get(BendHandler.class), router.getHandler(BendHandler.class));

		classes = registry.getHandlerClasses();
		registry.register("b", classes);
		router = new ClassCache();
		registry.attach(router, "b");
		Object calculator = router.getHandler(PathCalculator.class);
		Map other = registry.getHandlerClasses();
		other.put(Filter.class, new SetMembershipFilter(new Layouter(), new java.util.HashSet()));
		// Registering "b" again changes nothing for a router already attached: its calculator and
		// bend handler stay, and the new Filter does not reach it.
		registry.register("b", other);
		assertTrue(names.contains("b"));
		assertSame(calculator, router.getHandler(PathCalculator.class));
		assertSame(classes.get(BendHandler.class), router.getHandler(BendHandler.class));
		assertNull(router.getHandler(Filter.class));
		try
		{
			names.add("c");
			fail();
		}
		catch (UnsupportedOperationException expected)
		{
		}
	}
}
