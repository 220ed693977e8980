package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.geom.Coordinate;
import app.graph.Node;

public class SnappingTest
{
	private final EditAction graph = new EditAction();

	private final GraphCanvas canvas = new GraphCanvas(graph);

	private final EditingMode mode = new EditingMode(canvas, 10);

	{
		graph.getNodeView(graph.createNode()).setCenter(100, 100);
	}

	/**
	 * Snaps a point dragged to x, y; returns the bits and the point where it rests.
	 */
	private static String snap(SnapView context, double x, double y)
	{
		Point2D.Double p = new Point2D.Double(x, y);
		byte bits = context.snap(new Coordinate(x, y), p);
		return bits + " " + new Coordinate(p.x, p.y);
	}

	@Test
	public void bendSnapsWithinTheZoomScaledDistance()
	{
		canvas.setZoom(2);
		mode.beginDrag(new Coordinate(0, 0), new BendInfo(false));
		assertEquals("3 (100.0, 100.0)", snap(mode.snapContext, 103, 104));
		assertEquals("0 (107.0, 100.0)", snap(mode.snapContext, 107, 100));
		assertEquals(new Coordinate(100, 100), mode.drag(97, 97));

		canvas.setZoom(1);
		mode.beginDrag(new Coordinate(0, 0), new BendInfo(true));
		assertEquals("3 (100.0, 104.0)", snap(mode.snapContext, 107, 104));
	}

	@Test
	public void resetMovesToTheNearestSnapPointOrLeavesThePoint()
	{
		graph.getNodeView(graph.createNode()).setCenter(110, 100);
		canvas.setZoom(2);
		mode.beginDrag(new Coordinate(0, 0), null);
		assertEquals("3 (110.0, 100.0)", snap(mode.snapContext, 108, 106));
		assertEquals("0 (130.0, 100.0)", snap(mode.snapContext, 130, 100));
	}

	@Test
	public void heldShiftTurnsSnappingOff()
	{
		canvas.getKeyListeners()[0].keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SHIFT,
				KeyEvent.CHAR_UNDEFINED));
		mode.beginDrag(new Coordinate(0, 0), new BendInfo(false));
		assertEquals("0 (101.0, 101.0)", snap(mode.snapContext, 101, 101));
		assertTrue(mode.snapContext.createPainters(new Coordinate(101, 101), new Coordinate(101, 101), (byte) 0).isEmpty());
	}

	@Test
	public void ownersMoveThePointAsTheirPoliciesState()
	{
		SnapView context = new SnapView(new Coordinate(0, 0));
		new SnapProvider(new Coordinate(50, 50)).addTo(context, new Coordinate(45, 48), 10);
		assertEquals("3 (50.0, 50.0)", snap(context, 45, 48));
		context = new SnapView(new Coordinate(0, 0));
		new SnapProvider(new Coordinate(50, 50)).addTo(context, new Coordinate(30, 48), 10);
		assertEquals("0 (30.0, 48.0)", snap(context, 30, 48));

		PivotConstraint pivot = new PivotConstraint(new Coordinate(5, 5), 10);
		context = new SnapView(new Coordinate(0, 0));
		pivot.addTo(context);
		assertEquals("0 (23.0, 38.0)", snap(context, 23, 38));
		pivot.setActive(true);
		assertEquals("3 (25.0, 35.0)", snap(context, 23, 38));

		AnchorTool anchor = new AnchorTool(new Coordinate(10, 20));
		context = new SnapView(new Coordinate(0, 0));
		anchor.addTo(context, new Coordinate(40, 25), 0);
		assertEquals("2 (40.0, 20.0)", snap(context, 40, 25));
		context = new SnapView(new Coordinate(0, 0));
		anchor.addTo(context, new Coordinate(13, 60), 0);
		assertEquals("1 (10.0, 60.0)", snap(context, 13, 60));

		context = new SnapView(new Coordinate(0, 0));
		GridSnapper grids = new GridSnapper(new GridMapping(0, 0, 0), new GridMapping(0, 0, 0));
		grids.addTo(context, true, 50, new SnapLine(Color.BLUE));
		grids.addTo(context, false, 70, new SnapLine(Color.BLUE));
		assertEquals("3 (50.0, 70.0)", snap(context, 44, 61));

		context = new SnapView(new Coordinate(0, 0));
		context.add(new NoSnapPolicy(5, null));
		assertEquals("0 (44.0, 61.0)", snap(context, 44, 61));
	}

	@Test
	public void movingObjectsSnapByTheNearestTargetAndCollide()
	{
		canvas.setZoom(2);
		List targets = Arrays.asList(new SnapTarget[] { new SnapTarget(0, 0, 20, 0, true, true),
				new SnapTarget(0, 0, 100, 100, true, true) });
		mode.beginMove(new Coordinate(0, 0), targets);
		assertEquals("3 (20.0, 0.0)", snap(mode.snapContext, 18, 3));
		assertEquals("1 (20.0, 9.0)", snap(mode.snapContext, 18, 9));
		assertEquals("2 (13.0, 0.0)", snap(mode.snapContext, 13, 4));
		assertEquals("0 (60.0, 60.0)", snap(mode.snapContext, 60, 60));

		List painters = mode.snapContext.createPainters(new Coordinate(18, 3), new Coordinate(20, 0), (byte) 3);
		assertEquals(1, painters.size());
		assertEquals(new Rectangle(17, -3, 7, 7), ((Paintable) painters.get(0)).getBounds());
		assertTrue(mode.snapContext.createPainters(new Coordinate(60, 60), new Coordinate(60, 60), (byte) 0).isEmpty());

		try
		{
			mode.beginMove(new Coordinate(0, 0), Collections.EMPTY_LIST);
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
	}

	@Test
	public void editorGridSnapsOneAxisByKind()
	{
		Node node = graph.createNode();
		graph.getNodeView(node).setCenter(105, 205);
		NodeEditor editor = new NodeEditor(canvas);
		editor.startEditing(node);
		SnapView context = new SnapView(new Coordinate(0, 0));
		editor.addTo(context, (byte) 0);
		assertEquals("3 (101.0, 210.0)", snap(context, 101, 208));
		assertEquals("2 (100.0, 210.0)", snap(context, 100, 208));
		context = new SnapView(new Coordinate(0, 0));
		editor.addTo(context, (byte) 1);
		assertEquals("3 (100.0, 208.0)", snap(context, 101, 208));
		assertEquals("0 (100.0, 210.0)", snap(context, 100, 210));
	}

	@Test
	public void indicatorPaintersSpanTheirRanges()
	{
		SnapView context = new SnapView(new Coordinate(0, 0));
		new AnchorTool(new Coordinate(50, 100)).addTo(context, new Coordinate(52, 130), 0);
		Coordinate pt = new Coordinate(52, 130);
		byte bits = context.snap(pt, new Point2D.Double(52, 130));
		List painters = context.createPainters(pt, new Coordinate(50, 130), bits);
		assertEquals(new Rectangle(40, 30, 20, 170), ((Paintable) painters.get(0)).getBounds());

		context = new SnapView(new Coordinate(0, 0));
		new SelectionSnapSupport(new GridMapping(0, 0, 0), new GridMapping(0, 40, 0)).addTo(context, 50,
				new SnapLine(Color.BLUE));
		painters = context.createPainters(new Coordinate(50, 10), new Coordinate(50, 10), (byte) 1);
		assertEquals(new Rectangle(47, 7, 7, 47), ((Paintable) painters.get(0)).getBounds());

		context = new SnapView(new Coordinate(0, 0));
		new GridSnapper(new GridMapping(40, 0, 10), new GridMapping(25, 0, 0)).addTo(context, false, 0,
				new SnapLine(Color.BLUE));
		painters = context.createPainters(new Coordinate(2, 0), new Coordinate(2, 0), (byte) 2);
		assertEquals(new Rectangle(24, -3, 20, 7), ((Paintable) painters.get(0)).getBounds());
	}
}
