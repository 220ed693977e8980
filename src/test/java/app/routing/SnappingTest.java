/*
 * Checks how the canvas's editing mode snaps points, bends, moves and resizes, and which hint
 * markers it shows while doing so. One test drives the real mouse over a visible frame with Robot;
 * the others call beginDrag, beginMove or beginResize and then drag directly, comparing the
 * returned point as text and the bounds of each painter in mode.painters. JUnit creates a new
 * instance for every test, so each test starts with one node centred at 100,100 and zoom 1 unless
 * it sets another.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.geom.Coordinate;
import app.graph.Node;

public class SnappingTest
{
	private final EditAction graph = new EditAction();

	private final GraphCanvas canvas = new GraphCanvas(graph);

	private final EditingMode mode = canvas.getEditingMode();

	private final Node node = graph.createNode();

	{
		// The initializer runs after the field initializers above, so node already exists.
		graph.getNodeView(node).setCenter(100, 100);
	}

	private String drag(double x, double y)
	{
		// Coordinates print as "(x, y)", so expected points are written in that form.
		return mode.drag(x, y).toString();
	}

	private Rectangle painted(int i)
	{
		return ((Paintable) mode.painters.get(i)).getBounds();
	}

	private static List far(double x, double y)
	{
		// Wraps one SnapTarget at x, y in a list, used as the only target of a move.
		return Arrays.asList(new SnapTarget[] { new SnapTarget(x, y, 1000, 1000, true, true) });
	}

	/**
	 * Returns how many red pixels the canvas paints around x, y.
	 */
	private int redAround(final int x, final int y) throws Exception
	{
		// Painting happens on the event thread through invokeAndWait; the count then covers the 11
		// by 11 square from x - 5 to x + 5 and y - 5 to y + 5, matching exact RGB values.
		final BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				canvas.paint(image.createGraphics());
			}
		});
		int red = 0;
		for (int i = x - 5; i <= x + 5; i++)
		{
			for (int j = y - 5; j <= y + 5; j++)
			{
				red += (image.getRGB(i, j) == Color.RED.getRGB()) ? 1 : 0;
			}
		}
		return red;
	}

	@Test
	public void theMouseMovesNodesOntoOthersAndDragsBorders() throws Exception
	{
		final JFrame frame = new JFrame();
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				frame.setUndecorated(true);
				frame.add(canvas);
				frame.setBounds(0, 0, 400, 300);
				frame.setVisible(true);
			}
		});
		Robot robot = new Robot();
		robot.setAutoDelay(10);
		// The frame must be shown before the canvas has a location on screen.
		robot.waitForIdle();
		Point origin = canvas.getLocationOnScreen();
		// Pressing at 102,101 hits the node at 100,100; a move of 30,12 leaves it at 130,112, so
		// the node follows the mouse by the same amount.
		robot.mouseMove(origin.x + 102, origin.y + 101);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseMove(origin.x + 132, origin.y + 113);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		assertEquals(new Coordinate(130, 112), new Coordinate(graph.getNodeView(node).getX(), graph.getNodeView(node).getY()));

		graph.getNodeView(graph.createNode()).setCenter(200, 160);
		Node resized = graph.createNode();
		graph.getNodeView(resized).setCenter(300, 100);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 10; i++)
		{
			// Ten steps bring the mouse 65,45 further, to 197,158 relative to the canvas; the node
			// would reach 195,157 but snaps onto the other node's centre at 200,160.
			robot.mouseMove(origin.x + 132 + 65 * i / 10, origin.y + 113 + 45 * i / 10);
		}
		robot.waitForIdle();
		assertEquals(new Coordinate(200, 160), new Coordinate(graph.getNodeView(node).getX(), graph.getNodeView(node).getY()));
		// A red marker shows at the snap point while the button is held and is gone after release.
		assertTrue(redAround(200, 160) > 0);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		assertEquals(0, redAround(200, 160));
		assertEquals(200, graph.getNodeView(node).getX(), 0);

		// The press lands at y 114 on the node centred at 300,100 and drags down by 14; the
		// expected frame spans 285..315 across and 85..125 down.
		robot.mouseMove(origin.x + 300, origin.y + 114);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseMove(origin.x + 300, origin.y + 121);
		robot.mouseMove(origin.x + 300, origin.y + 128);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		assertEquals(new Rectangle2D.Double(285, 85, 30, 40), graph.getNodeView(resized).getFrame());
		frame.dispose();
	}

	@Test
	public void bendsSnapToGridPointsNearTheMouseThenToNodeCentres()
	{
		canvas.setZoom(2);
		mode.beginDrag(new Coordinate(5, 5), new BendInfo(true));
		// At zoom 2 the bend drag keeps y 101 here, and 23,38 goes to 25,35, the nearest point
		// with both coordinates multiples of 5.
		assertEquals("(100.0, 101.0)", drag(101, 101));
		assertEquals("(25.0, 35.0)", drag(23, 38));
		assertEquals("(30.0, 30.0)", drag(30, 30));
		mode.beginDrag(new Coordinate(5, 5), new BendInfo(false));
		// With BendInfo(false) the same 101,101 lands fully on the node centre 100,100.
		assertEquals("(100.0, 100.0)", drag(101, 101));
	}

	@Test
	public void pointsSnapToGridRowsNearTheMouseThenToNodeCentres()
	{
		canvas.setZoom(4);
		mode.beginDrag(new Coordinate(0, 0), null);
		// At zoom 4, y 502 lies 2 from row 500 and snaps, with a marker drawn there; y 503 lies 3
		// away, stays put and leaves no marker.
		assertEquals("(44.0, 500.0)", drag(44, 502));
		assertEquals(new Rectangle(37, 497, 11, 7), painted(0));
		assertEquals("(44.0, 503.0)", drag(44, 503));
		assertTrue(mode.painters.isEmpty());
		// 108,106 snaps onto the node centre 100,100.
		assertEquals("(100.0, 100.0)", drag(108, 106));
	}

	@Test
	public void movesKeepToTheStartRowOrColumnAndSnapBackOntoTheStart()
	{
		mode.beginMove(new Coordinate(50, 50), far(50, 50), null);
		// Close to the start the point snaps back onto it, and the marker 47..54 is centred on
		// 50,50.
		assertEquals("(50.0, 50.0)", drag(55, 48));
		assertEquals(new Rectangle(47, 47, 7, 7), painted(0));
		assertEquals("(150.0, 160.0)", drag(150, 160));
		// Near the start row or column only that coordinate is held: 90,54 becomes 90,50 and
		// 53,120 becomes 50,120, the latter drawn as a marker along the column.
		assertEquals("(90.0, 50.0)", drag(90, 54));
		assertEquals("(50.0, 120.0)", drag(53, 120));
		assertEquals(new Rectangle(40, -20, 20, 210), painted(0));
	}

	@Test
	public void movedObjectsSnapByTheNearestTargetAndCollide()
	{
		canvas.setZoom(2);
		List targets = Arrays.asList(new SnapTarget[] { new SnapTarget(0, 0, 20, 0, true, true),
				new SnapTarget(0, 0, 100, 100, true, true) });
		mode.beginMove(new Coordinate(0, 0), targets, null);
		// 18,3 snaps to the target at 20,0; 18,9 keeps y 9 and 13,4 keeps x 13, so each axis snaps
		// on its own.
		assertEquals("(20.0, 0.0)", drag(18, 3));
		assertEquals(1, mode.painters.size());
		assertEquals(new Rectangle(17, -3, 7, 7), painted(0));
		assertEquals("(20.0, 9.0)", drag(18, 9));
		assertEquals("(13.0, 0.0)", drag(13, 4));
		assertEquals("(60.0, 60.0)", drag(60, 60));
		assertTrue(mode.painters.isEmpty());
		mode.beginMove(new Coordinate(0, 0), Arrays.asList(new SnapTarget[] { new SnapTarget(0, 0, 60, 40, false, true),
				new SnapTarget(0, 0, 40, 0, true, false) }), null);
		// Here x 40 and y 40 come from different targets: x from the one built with true,false and
		// y from the one built with false,true.
		assertEquals("(40.0, 40.0)", drag(38, 37));
		canvas.setGraph(new EditAction());
		// After the canvas gets a new graph, drag returns null.
		assertNull(mode.drag(18, 3));
	}

	@Test
	public void selectionsMoveSidewaysByGridStepsNearTheMouse()
	{
		canvas.setZoom(4);
		mode.beginMove(new Coordinate(50, 50), far(50, 50), new Rectangle2D.Double(35, 35, 30, 40));
		// With a selection rectangle, 72 snaps sideways to 70 while 76 stays, and the marker spans
		// the selection's height.
		assertEquals("(70.0, 90.0)", drag(72, 90));
		assertEquals(new Rectangle(52, 72, 7, 47), painted(0));
		assertEquals("(76.0, 90.0)", drag(76, 90));
	}

	@Test
	public void editedBordersSnapToTheGridAroundTheCorner()
	{
		graph.getNodeView(node).setCenter(105, 205);
		mode.beginResize(node, new Coordinate(105, 219), (byte) 0);
		// With handle 0 the y value 208 snaps to 210, while with handle 1 the x value 101 snaps to
		// 100.
		assertEquals("(101.0, 210.0)", drag(101, 208));
		mode.beginResize(node, new Coordinate(119, 205), (byte) 1);
		assertEquals("(100.0, 208.0)", drag(101, 208));
	}

	@Test
	public void heldShiftTurnsSnappingOff()
	{
		// The shift press goes straight to the canvas's first key listener; from then on drags
		// return the mouse point unchanged and no marker is drawn.
		canvas.getKeyListeners()[0].keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SHIFT,
				KeyEvent.CHAR_UNDEFINED));
		mode.beginDrag(new Coordinate(0, 0), new BendInfo(false));
		assertEquals("(101.0, 101.0)", drag(101, 101));
		mode.beginMove(new Coordinate(0, 0), far(0, 0), null);
		assertEquals("(1.0, 2.0)", drag(1, 2));
		assertTrue(mode.painters.isEmpty());
	}
}
