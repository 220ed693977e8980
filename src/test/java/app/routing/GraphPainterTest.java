/*
 * Checks in which order and under which clip GraphPainter visits the edges and nodes of a graph,
 * using a subclass that logs each paint call before delegating to the real one. The fixture is a
 * triangle of three nodes joined by two edges, painted onto a 200 by 200 image. paint uses the
 * primary order and paintSloppy uses the secondary order, and cells outside the graphics clip are
 * skipped. While an override object is set, every logged call must run with its lock held.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.graph.Node;

public class GraphPainterTest
{
	/**
	 * A painter that records what it paints, and whether it held the override meanwhile.
	 */
	static class RecordingPainter extends GraphPainter
	{
		final List calls = new ArrayList();

		/**
		 * Starts true and is combined with &=, so a single call made without the lock turns it
		 * false for the rest of the test.
		 */
		boolean locked = true;

		RecordingPainter()
		{
			// The secondary order is built with true; the sloppy test shows that it reverses the
			// primary order within nodes and within edges, and paints nodes before edges.
			super(new DefaultPaintOrder(), new DefaultPaintOrder(true));
		}

		private void record(String call)
		{
			calls.add(call);
			// Without an override there is nothing to hold, so locked is left as it is.
			if (getOverride() != null)
			{
				locked &= Thread.holdsLock(getOverride());
			}
		}

		/**
		 * The hook named paintNode receives edge views here, so its calls are logged with the
		 * edge's endpoints.
		 */
		protected void paintNode(Graphics2D g, EdgeView view)
		{
			record("edge " + view.getEdge().source() + "->" + view.getEdge().target());
			super.paintNode(g, view);
		}

		/**
		 * The hook named paintEdge receives node settings, so its calls are logged with the node's
		 * position.
		 */
		protected void paintEdge(Graphics2D g, Settings view)
		{
			record("node " + view.getX() + "," + view.getY());
			super.paintEdge(g, view);
		}

		protected void paintNodeSloppy(Graphics2D g, EdgeView view)
		{
			record("sloppy edge " + view.getEdge().source() + "->" + view.getEdge().target());
			super.paintNodeSloppy(g, view);
		}

		protected void paintEdgeSloppy(Graphics2D g, Settings view)
		{
			record("sloppy node " + view.getX() + "," + view.getY());
			super.paintEdgeSloppy(g, view);
		}
	}

	/**
	 * Node a keeps the default centre, logged as 0,0; b is placed at 100,0 and c at 0,100, with
	 * edges a to b and b to c.
	 */
	static EditAction triangle()
	{
		EditAction graph = new EditAction();
		Node a = graph.createNode();
		Node b = graph.createNode();
		Node c = graph.createNode();
		graph.getNodeView(b).setCenter(100, 0);
		graph.getNodeView(c).setCenter(0, 100);
		graph.createEdge(a, b);
		graph.createEdge(b, c);
		return graph;
	}

	static Graphics2D graphics()
	{
		return new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).createGraphics();
	}

	@Test
	public void paintsEveryCellInThePrimaryOrderWithoutAClip()
	{
		RecordingPainter painter = new RecordingPainter();
		painter.paint(graphics(), triangle());
		// In the primary order all edges come before all nodes, each group in creation order.
		assertEquals(Arrays.asList("edge n0->n1", "edge n1->n2", "node 0.0,0.0", "node 100.0,0.0", "node 0.0,100.0"), painter.calls);
	}

	@Test
	public void paintsSloppilyInTheSecondaryOrder()
	{
		RecordingPainter painter = new RecordingPainter();
		painter.paintSloppy(graphics(), triangle());
		assertEquals(Arrays.asList("sloppy node 0.0,100.0", "sloppy node 100.0,0.0", "sloppy node 0.0,0.0", "sloppy edge n1->n2",
				"sloppy edge n0->n1"), painter.calls);
	}

	@Test
	public void cullsCellsOutsideTheClip()
	{
		RecordingPainter painter = new RecordingPainter();
		Graphics2D g = graphics();
		// The clip covers -20..20 on both axes, which holds node 0,0 and the start of edge n0 to
		// n1; edge n1 to n2 lies on the line x + y = 100, and the clip never gets past x + y = 40.
		g.setClip(-20, -20, 40, 40);
		painter.paint(g, triangle());
		assertEquals(Arrays.asList("edge n0->n1", "node 0.0,0.0"), painter.calls);
	}

	@Test
	public void holdsTheOverrideWhilePainting()
	{
		RecordingPainter painter = new RecordingPainter();
		// Any object can act as the override; the painter is expected to synchronize on it around
		// the whole paint.
		painter.setOverride(new Object());
		Graphics2D g = graphics();
		g.setClip(-20, -20, 40, 40);
		painter.paint(g, triangle());
		assertEquals(Arrays.asList("edge n0->n1", "node 0.0,0.0"), painter.calls);
		assertTrue(painter.locked);
	}

	@Test
	public void refusesNullOrders()
	{
		GraphPainter painter = new GraphPainter();
		try
		{
			painter.setPrimaryModel(null);
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
		try
		{
			painter.setSecondaryModel(null);
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
	}
}
