/*
 * Checks four behaviours of graphs held in GraphModel and EditAction: which graphs a model lets go
 * of, which nodes a graph's filters accept, what a preview paints, and the angular order of nodes
 * around a centre. Each test builds its own graphs and places nodes by setting the centres of
 * their views. The four nodes of the last test sit on the axes around the origin, so the expected
 * measures and orders can be read off directly.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

import app.graph.Node;
import app.util.Filter;

public class GraphModelTest
{
	@Test
	public void detachingClearsOnlyTheGraphsItOwns()
	{
		GraphModel model = new GraphModel();
		GraphModel other = new GraphModel();
		EditAction own = new EditAction();
		EditAction moved = new EditAction();
		model.add(own);
		model.add(moved);
		// Adding moved to a second model makes that model its owner, so detachAll on the first
		// model must clear only own and leave moved with other.
		other.add(moved);
		model.detachAll();
		assertNull(own.getModel());
		assertSame(other, moved.getModel());
	}

	@Test
	public void nodeFiltersAcceptTheNodesOfTheirGraph()
	{
		EditAction graph = new EditAction();
		Node node = graph.createNode();
		Node stranger = new EditAction().createNode();
		// Both filters must agree: a node created by this graph is accepted, and a node created by
		// another EditAction is rejected.
		Filter[] filters = { graph.getNodeFilter(), new SubgraphFilter().createFilter(graph) };
		for (int i = 0; i < filters.length; i++)
		{
			assertTrue(filters[i].accept(node));
			assertFalse(filters[i].accept(stranger));
		}
	}

	@Test
	public void previewPaintsItsGraphWithinItsBounds()
	{
		EditAction graph = new EditAction();
		graph.getNodeView(graph.createNode()).setCenter(20, 20);
		Paintable preview = new PreviewSupport().createPreview(graph);
		// A node centred at 20,20 gives bounds reaching 15 to each side: 20 - 15 = 5 for x and y,
		// with width and height 30.
		assertEquals(new java.awt.Rectangle(5, 5, 30, 30), preview.getBounds());
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		preview.paint(image.createGraphics());
		// The pixel at the node centre is painted cyan, while 2,2 lies outside the bounds and
		// keeps the opaque black of a fresh TYPE_INT_RGB image.
		assertEquals(java.awt.Color.CYAN.getRGB(), image.getRGB(20, 20));
		assertEquals(0xff000000, image.getRGB(2, 2));
		assertTrue(new PreviewSupport().createPreview(null).getBounds().isEmpty());
	}

	@Test
	public void angularOrderGoesAroundTheCentre()
	{
		EditAction graph = new EditAction();
		Node right = place(graph, 10, 0);
		Node above = place(graph, 0, -10);
		Node left = place(graph, -10, 0);
		Node below = place(graph, 0, 10);
		AngularCoordinate turn = new AngularCoordinate();
		// The measures are read only after apply has been given the whole graph.
		turn.apply(graph);
		// Ascending measure gives above 0.5, right 0.75, below 1.0 and left 1.25, which is the
		// order expected from orderAround below.
		assertEquals(0.75, turn.measure(graph.getNodeView(right)), 1e-9);
		assertEquals(0.5, turn.measure(graph.getNodeView(above)), 1e-9);
		assertEquals(1.25, turn.measure(graph.getNodeView(left)), 1e-9);
		assertEquals(1.0, turn.measure(graph.getNodeView(below)), 1e-9);

		Layouter layouter = new Layouter();
		HashSet all = new HashSet(graph.getNodes());
		assertEquals(Arrays.asList(above, right, below, left), layouter.orderAround(graph, all));
		// AngularCoordinate(true) yields the reverse of that order.
		assertEquals(Arrays.asList(left, below, right, above),
				layouter.order(graph, new AngularCoordinate(true), layouter.createFilter(all)));
		// With a filter built from a set holding only right, order returns just that node.
		assertEquals(Arrays.asList(right), layouter.order(graph, turn, layouter.createFilter(Collections.singleton(right))));
	}

	/**
	 * Creates a node in graph and centres its view at x, y.
	 */
	private static Node place(EditAction graph, double x, double y)
	{
		Node node = graph.createNode();
		graph.getNodeView(node).setCenter(x, y);
		return node;
	}
}
