/*
 * Keeps a single shared registry of named router configurations. Each configuration is built from
 * a map that is keyed by handler interface class. Handlers are looked up by configuration name and
 * handler class. Attaching a name to a ClassCache router sets that router's configuration,
 * notifies the configuration's hook and resets the router. A separate default configuration is
 * kept outside the named map, so name lookups and getNames never return it.
 */
package app.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.util.Filter;

public final class RouterRegistry {
    /**
     * This eagerly created instance is the only one, because the constructor is private.
     */
    public static final RouterRegistry instance = new RouterRegistry();
    Map handlers;
    Set handlerNames;
    /**
     * Only the bend handler and the path calculator are set here, and every other handler stays
     * null.
     */
    private final RouterConfig defaults;
    
    private RouterRegistry() {
        this.defaults = new RouterConfig("DEFAULT");
        this.defaults.bendHandler = new DefaultBendHandler();
        this.defaults.calculator = new DefaultPathCalculator();
        this.handlers = new HashMap();
        // This is a read-only live view of the key set, so it reflects later register and
        // unregister calls without being rebuilt.
        this.handlerNames = Collections.unmodifiableSet(handlers.keySet());
    }
    
    /**
     * Builds a new mutable map on each call, holding fresh default instances for the two handler
     * types that register requires.
     */
    public Map getHandlerClasses() {
        Map classes = new HashMap();
        classes.put(BendHandler.class, new DefaultBendHandler());
        classes.put(PathCalculator.class, new DefaultPathCalculator());
        return classes;
    }
    
    /**
     * Each handler is read by its interface Class key, and an absent key leaves that field null. A
     * value of the wrong type fails the cast with ClassCastException. Reusing a name replaces the
     * earlier configuration.
     */
    public void register(String name, Map factories) {
        RouterConfig config = new RouterConfig(name);
        config.evaluator
                = (Evaluator) factories.get(Evaluator.class);
        config.ordering
                = (Ordering) factories.get(Ordering.class);
        config.filter
                = (Filter) factories.get(Filter.class);
        config.selector
                = (Selector) factories.get(Selector.class);
        config.painter
                = (PathPainter) factories.get(PathPainter.class);
        config.calculator
                = (PathCalculator) factories.get(PathCalculator.class);
        config.costModel
                = (CostModel) factories.get(CostModel.class);
        config.tracker
                = (Tracker) factories.get(Tracker.class);
        config.pruner = (Pruner) factories.get(Pruner.class);
        config.limiter
                = (Limiter) factories.get(Limiter.class);
        config.bendHandler
                = (BendHandler) factories.get(BendHandler.class);
        config.penalty
                = (Penalty) factories.get(Penalty.class);
        config.weights
                = (Weights) factories.get(Weights.class);
        config.hook = (Hook) factories.get(Hook.class);
        config.marker
                = (Marker) factories
                        .get(Marker.class);
        config.finder
                = (Finder) factories
                        .get(Finder.class);
        // The checks run before put, so a rejected configuration is never stored and any existing
        // entry under the name is kept.
        if (config.calculator == null) {
            throw new IllegalArgumentException
                      ("Need PathCalculator instance!");
        }
        if (config.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        handlers.put(name, config);
    }
    
    /**
     * Returns null for an unknown name as well as for a handler type that is unset or not
     * recognised.
     */
    public Object getHandler(String name, Class handlerClass) {
        RouterConfig config = (RouterConfig) handlers.get(name);
        if (config == null) {
            return null;
        }
        return getHandler(config, handlerClass);
    }
    
    /**
     * Matching uses Class identity, so only the exact interface class selects a field; an
     * implementation class or subinterface yields null.
     */
    static Object getHandler(RouterConfig config, Class handlerClass) {
        if (handlerClass == Evaluator.class) {
            return config.evaluator;
        }
        if (handlerClass == Ordering.class) {
            return config.ordering;
        }
        if (handlerClass == Filter.class) {
            return config.filter;
        }
        if (handlerClass == Selector.class) {
            return config.selector;
        }
        if (handlerClass == PathPainter.class) {
            return config.painter;
        }
        if (handlerClass == PathCalculator.class) {
            return config.calculator;
        }
        if (handlerClass == CostModel.class) {
            return config.costModel;
        }
        if (handlerClass == Tracker.class) {
            return config.tracker;
        }
        if (handlerClass == Pruner.class) {
            return config.pruner;
        }
        if (handlerClass == Limiter.class) {
            return config.limiter;
        }
        if (handlerClass == BendHandler.class) {
            return config.bendHandler;
        }
        if (handlerClass == Penalty.class) {
            return config.penalty;
        }
        if (handlerClass == Weights.class) {
            return config.weights;
        }
        if (handlerClass == Hook.class) {
            return config.hook;
        }
        if (handlerClass == Marker.class) {
            return config.marker;
        }
        if (handlerClass == Finder.class) {
            return config.finder;
        }
        return null;
    }
    
    RouterConfig getDefaults() {
        return defaults;
    }
    
    /**
     * An unknown name throws IllegalArgumentException. Attaching the configuration the router
     * already holds returns early, with no hook call and no reset.
     */
    public void attach(ClassCache router, String name) {
        RouterConfig config = (RouterConfig) handlers.get(name);
        if (config == null) {
            throw new IllegalArgumentException();
        }
        if (ClassCache.getConfig(router) != config) {
            ClassCache.setConfig(router, config);
            // The hook is notified after the new configuration is in place, so it sees the router
            // already switched.
            if (ClassCache.getConfig(router).hook != null) {
                ClassCache.getConfig(router).hook.attach(router);
            }
        } else {
            return;
        }
        // The reset runs only after an actual configuration change.
        router.reset();
    }
    
    public Set getNames() {
        return handlerNames;
    }
    
    public void unregister(String name) {
        // This only removes the map entry, and an unknown name is ignored.
        handlers.remove(name);
    }
}
