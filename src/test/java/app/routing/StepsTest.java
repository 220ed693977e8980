/*
 * Checks the steps of NodeStage layout, two route finders, selection by traversal, the sweep order
 * of paths and layouts run on their own thread. Each test starts from four nodes a to d in a new
 * graph and builds a NodeStage around a hierarchy holding a single group node. A stage runs as a
 * list of Step objects: advance does one unit of work and may add further steps, and runSteps
 * works the list off. Route finders and iterators decline to advance while pending work is queued.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

import app.geom.Coordinate;
import app.graph.Edge;
import app.graph.Node;

public class StepsTest
{
	private final EditAction graph = new EditAction();

	private final Node a = graph.createNode();

	private final Node b = graph.createNode();

	private final Node c = graph.createNode();

	private final Node d = graph.createNode();

	private NodeStage stage(Node groupNode)
	{
		// The last argument is the distance between placed nodes: with 10, x runs 0, 10, 20, 30.
		return new NodeStage(new NodeHierarchy(Collections.singleton(groupNode)), graph, 50);
	}

	private static String classes(List steps)
	{
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < steps.size(); i++)
		{
			// Joins the simple class names of the steps, separated by spaces.
			names.append(steps.get(i).getClass().getSimpleName()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void nodeStagePlacesEachGroupOnARowOfItsOwn()
	{
		Node e = graph.createNode();
		graph.createNode();
		graph.createEdge(a, b);
		Edge ba = graph.createEdge(b, a);
		Edge ce = graph.createEdge(c, e);
		ce.setMarked(true);
		graph.createEdge(c, d);
		Edge ec = graph.createEdge(e, c);
		Edge ea = graph.createEdge(e, a);
		Node g = graph.createNode();
		graph.createEdge(e, g);
		Edge ga = graph.createEdge(g, a);
		NodeStage stage = new NodeStage(new NodeHierarchy(Collections.singleton(d)), graph, 10);
		stage.run();
		StringBuilder places = new StringBuilder();
		for (int i = 0; i < 7; i++)
		{
			Settings view = graph.getNodeView((Node) graph.getNodes().get(i));
			places.append(new Coordinate(view.getX(), view.getY()));
		}
		// Seven nodes at distance 10: four on the row y 0 and three on the row y 10.
		assertEquals("(0.0, 0.0)(10.0, 0.0)(20.0, 0.0)(30.0, 0.0)(0.0, 10.0)(10.0, 10.0)(20.0, 10.0)", places.toString());
		// Of the eight edges only ba, the marked ce, ec, ea and ga are collected; ab, cd and eg
		// are not.
		assertEquals(Arrays.asList(ba, ce, ec, ea, ga), stage.edges);
		assertTrue(stage.steps.isEmpty());
	}

	@Test
	public void groupsAreSortedBySizeWhenFinished()
	{
		stage(a).run();
		NodeStage stage = stage(a);
		stage.run();
		// The groups list the one-node group n0 before the three-node group, ordered by size.
		assertEquals("[Entry{nodes=[n0], size=1.0}, Entry{nodes=[n1, n2, n3], size=3.0}]", stage.groups.toString());
	}

	@Test
	public void edgeStepProcessesEdgesToVisitedOrMarkedTargets()
	{
		Edge toVisited = graph.createEdge(a, b);
		Edge marked = graph.createEdge(a, c);
		graph.createEdge(a, d);
		marked.setMarked(true);
		NodeStage stage = stage(d);
		// b is marked visited by its index in the bit set.
		stage.visited.set(b.index());
		Step step = new PendingEventSource(stage, a);

		stage.pending.add(toVisited);
		// With an edge already pending, the step does nothing and returns false.
		assertFalse(step.advance());
		stage.pending.clear();

		stage.steps.add(step);
		stage.runSteps();
		// Of a's three edges, the one to the visited b and the marked one to c are collected, and
		// the one to d is not.
		assertEquals(Arrays.asList(toVisited, marked), stage.edges);
	}

	@Test
	public void finalStepsApplyTheResultThenFinish()
	{
		NodeStage stage = stage(d);
		stage.column = 2;
		new MoveStep(stage, c).advance();
		Step populate = new PopulateStep(stage);
		stage.steps.add(populate);
		// PopulateStep returns true and appends ApplyStep and FinalizeStep; it is then removed so
		// runSteps does not run it a second time.
		assertTrue(populate.advance());
		assertEquals("PopulateStep ApplyStep FinalizeStep", classes(stage.steps));
		stage.steps.remove(populate);
		stage.runSteps();
		// Column 2 at distance 50 puts c at x 2 * 50 = 100.
		assertEquals(100, graph.getNodeView(c).getX(), 0);
	}

	@Test
	public void routesSkipBlockedEdges()
	{
		Node target = graph.createNode();
		graph.createEdge(a, c).setBlocked(true);
		Edge ab = graph.createEdge(a, b);
		Edge bc = graph.createEdge(b, c);
		graph.createEdge(b, d);
		Edge ct = graph.createEdge(c, target);
		List route = Arrays.asList(ab, bc, ct);
		RoutePreview preview = new RoutePreview(graph, target);
		// The blocked a to c edge is skipped, so the route goes a, b, c, target; starting from b
		// it is the last two edges.
		assertEquals(route, preview.findRoute(a));
		assertEquals(route.subList(1, 3), preview.findRoute(b));
		RouteSearch search = new RouteSearch(graph, target);
		assertEquals(route, search.findRoute(a));
		ab.setBlocked(true);
		// Once ab is blocked no route from a is left, and edges are followed only from source to
		// target.
		assertNull(search.findRoute(a));
		assertNull(new RoutePreview(graph, a).findRoute(target));
		assertNull(new RouteSearch(graph, a).findRoute(target));
	}

	@Test
	public void routeTasksWaitWhileWorkIsPending()
	{
		Edge ab = graph.createEdge(a, b);
		RoutePreview preview = new RoutePreview(graph, d);
		preview.addSegment(ab);
		// With work pending, advance returns false and the queued edge is still there.
		assertFalse(new EdgeRouteIterator(preview, a, a).advance());
		assertEquals(1, preview.pendingEdges.size());

		RouteSearch search = new RouteSearch(graph, b);
		search.collect(ab);
		assertFalse(new RoutingIterator(search, a, a).advance());
		assertEquals(1, search.results.size());
	}

	@Test
	public void selectionJoinsConsecutiveLevels()
	{
		Edge ab = graph.createEdge(a, b);
		Edge ac = graph.createEdge(a, c);
		graph.createEdge(b, c);
		graph.createEdge(c, a);
		Edge bd = graph.createEdge(b, d);
		HashSet nodes = new HashSet();
		HashSet edges = new HashSet();
		new Traversal().collectSelection(Collections.singleton(a), nodes, edges);
		// Starting at a, the selection takes every node but only ab, ac and bd, leaving out bc and
		// ca.
		assertEquals(new HashSet(graph.getNodes()), nodes);
		assertEquals(new HashSet(Arrays.asList(ab, ac, bd)), edges);
	}

	private static GeneralPath path(double[] points)
	{
		GeneralPath path = new GeneralPath();
		// Each path starts at the origin and runs through the given x, y pairs.
		path.moveTo(0, 0);
		for (int i = 0; i < points.length; i += 2)
		{
			path.lineTo(points[i], points[i + 1]);
		}
		return path;
	}

	@Test
	public void sweepOrdersPathsAroundThePivot()
	{
		GeneralPath left = path(new double[] { -10, 0 });
		GeneralPath down = path(new double[] { 0, 10 });
		GeneralPath right = path(new double[] { 10, 0 });
		GeneralPath rightLonger = path(new double[] { 10, 0, 20, 5 });
		List paths = new ArrayList(Arrays.asList(left, right, down, rightLonger));
		new SweepRouter(new AffineTransform()).sort(paths, new Coordinate(0, 0));
		// With no transform the order is rightLonger, right, down, left; rotating by pi gives
		// left, rightLonger, right, down.
		assertEquals(Arrays.asList(rightLonger, right, down, left), paths);
		new SweepRouter(AffineTransform.getRotateInstance(Math.PI)).sort(paths, new Coordinate(0, 0));
		assertEquals(Arrays.asList(left, rightLonger, right, down), paths);
	}

	@Test
	public void asyncLayoutRunsOnItsThreadAndKeepsItsError() throws InterruptedException
	{
		LayoutHandle handle = new AsyncLayouter(stage(b)).getHandle();
		handle.execute();
		// execute starts a new thread; after it ends there is no error and b stands at x 50.
		assertNotSame(Thread.currentThread(), handle.getThread());
		handle.getThread().join();
		assertFalse(handle.isAlive());
		assertNull(handle.getError());
		assertEquals(50, graph.getNodeView(b).getX(), 0);

		handle = new AsyncLayouter(new NodeStage(null, graph, 50)).getHandle();
		handle.execute();
		handle.getThread().join();
		// A stage with a null hierarchy fails on its thread, and the NullPointerException is kept
		// by the handle.
		assertTrue(handle.getError() instanceof NullPointerException);

		final CountDownLatch release = new CountDownLatch(1);
		handle = new AsyncLayouter(new Runnable()
		{
			public void run()
			{
				try
				{
					// The latch keeps the task alive until the test releases it, so isAlive can be
					// seen true and a StateMonitor can attach to a running task.
					release.await();
				}
				catch (InterruptedException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}).getHandle();
		handle.execute();
		assertTrue(handle.isAlive());
		StateMonitor label = new StateMonitor(handle.getMonitor());
		release.countDown();
		handle.getThread().join();
		assertFalse(handle.isAlive());
		// The label attached while the task ran shows completion afterwards, and getMonitor
		// returns the same object on every call.
		assertEquals("100 %", label.getText());
		assertSame(handle.getMonitor(), handle.getMonitor());
	}
}
