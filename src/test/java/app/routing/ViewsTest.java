/*
 * Tests the routing views by driving their listeners and actions directly and checking results
 * through getters and static accessors. The features covered are keyboard zoom and pan in the
 * overview, painting detail against a zoom threshold, print preview printing on and off the event
 * thread, cancelling edits when the graph is replaced, cell editor and trigger-key listeners,
 * clearing the console, and graph listener fan-out. JUnit builds a new instance for each test
 * method, so every test starts from its own graph, canvas and node.
 */
package app.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.geom.Coordinate;
import app.graph.Node;

public class ViewsTest
{
	/**
	 * Field order matters: the canvas is built over this graph, and the node belongs to it before
	 * any test runs.
	 */
	private final EditAction graph = new EditAction();

	private final GraphCanvas canvas = new GraphCanvas(graph);

	private final Node node = graph.createNode();

	/**
	 * Calls keyPressed on the listener directly, with zero time and modifiers, so no event queue
	 * or focus is involved.
	 */
	private static void press(KeyListener listener, java.awt.Component source, int key)
	{
		listener.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void overviewKeysZoomAndPanTheCanvas()
	{
		canvas.setSize(800, 400);
		canvas.setZoom(2);
		OverviewComponent overview = new OverviewComponent(canvas);
		KeyListener keys = overview.getKeyListeners()[0];
		// The overview ignores keys until the client property below is set, so zoom stays at 2.
		press(keys, overview, KeyEvent.VK_ADD);
		assertEquals(2, canvas.getZoom(), 0);

		overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
		press(keys, overview, KeyEvent.VK_ADD);
		// One VK_ADD takes zoom from 2 to 2.5, and VK_SUBTRACT brings it back; the tolerance
		// absorbs floating-point error.
		assertEquals(2.5, canvas.getZoom(), 1e-9);
		press(keys, overview, KeyEvent.VK_SUBTRACT);
		assertEquals(2, canvas.getZoom(), 1e-9);
		// The expected centre is half of the 800x400 size divided by zoom 2, which gives 200,100.
		assertEquals(new Point2D.Double(200, 100), canvas.getCenter());
		// In these numbers one LEFT step moves x by 200 and one DOWN step moves y by 100, so RIGHT
		// then UP restores 200,100.
		press(keys, overview, KeyEvent.VK_LEFT);
		assertEquals(new Point2D.Double(0, 100), canvas.getCenter());
		press(keys, overview, KeyEvent.VK_DOWN);
		assertEquals(new Point2D.Double(0, 200), canvas.getCenter());
		press(keys, overview, KeyEvent.VK_RIGHT);
		press(keys, overview, KeyEvent.VK_UP);
		assertEquals(new Point2D.Double(200, 100), canvas.getCenter());
	}

	@Test
	public void canvasPaintsSloppilyBelowTheThreshold()
	{
		graph.getNodeView(node).setCenter(20, 20);
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		// With the threshold at 2, zoom 1.5 paints the node sloppily in gray, and zoom 2 paints it
		// in cyan detail, so a zoom equal to the threshold counts as detailed.
		g.setRenderingHint(GraphCanvas.PAINT_DETAIL_THRESHOLD, Double.valueOf(2));
		canvas.setZoom(1.5);
		canvas.paintGraph(g);
		assertEquals(Color.GRAY.getRGB(), image.getRGB(20, 20));
		canvas.setZoom(2);
		canvas.paintGraph(g);
		assertEquals(Color.CYAN.getRGB(), image.getRGB(20, 20));
		// The fresh Graphics2D has no threshold hint, so zoom 0.4 shows gray under the canvas's
		// own default.
		g = image.createGraphics();
		canvas.setZoom(0.4);
		canvas.paintGraph(g);
		assertEquals(Color.GRAY.getRGB(), image.getRGB(20, 20));
	}

	/**
	 * Puts the node at 100,100 and counts repaint calls, reporting the count through toString so
	 * the tests can compare strings.
	 */
	private PrintPreviewPanel preview(ImagePrinterJob job)
	{
		graph.getNodeView(node).setCenter(100, 100);
		return new PrintPreviewPanel(job, canvas)
		{
			int repaints;

			public void repaint()
			{
				repaints++;
			}

			public String toString()
			{
				return "repaints " + repaints;
			}
		};
	}

	@Test
	public void printsInTheBackgroundAndFinishesTheDialog() throws Exception
	{
		ImagePrinterJob job = new ImagePrinterJob();
		PrintPreviewPanel panel = preview(job);
		panel.setBackgroundPrinting(true);
		panel.getPrintAction().actionPerformed(new ActionEvent(panel, 0, "print"));
		// Polls for up to 250 rounds of 20 ms; each empty invokeAndWait lets queued event-thread
		// work from the print thread run first.
		for (int i = 0; i < 250 && !panel.toString().equals("repaints 1"); i++)
		{
			Thread.sleep(20);
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
				}
			});
		}
		assertEquals("Printed", PrintPreviewPanel.getProgressDialog(panel).getString());
		assertEquals(1, job.printThreads.size());
		// The print ran on a thread other than the test thread.
		assertFalse(job.printThreads.contains(Thread.currentThread()));
		assertEquals(1, job.pages.size());
		assertEquals("repaints 1", panel.toString());
	}

	@Test
	public void printsAtOnceAfterTheDialogAndReportsFailures()
	{
		ImagePrinterJob job = new ImagePrinterJob();
		PrintPreviewPanel panel = preview(job);
		// A declined print dialog means nothing is printed.
		job.dialogAnswer = false;
		panel.getPrintAction().actionPerformed(null);
		assertTrue(job.printThreads.isEmpty());

		job.dialogAnswer = true;
		panel.getPrintAction().actionPerformed(null);
		assertEquals(Arrays.asList(Thread.currentThread()), job.printThreads);
		assertEquals(1, job.pages.size());
		// A point 15 pixels inside the imageable area is cyan, so the node was drawn at the page's
		// imageable offset.
		assertEquals(Color.CYAN.getRGB(), ((BufferedImage) job.pages.get(0)).getRGB(
				(int) PrintPreviewPanel.getPageFormat(panel).getImageableX() + 15,
				(int) PrintPreviewPanel.getPageFormat(panel).getImageableY() + 15));
		assertEquals("Printed", PrintPreviewPanel.getProgressDialog(panel).getString());
		assertEquals("repaints 1", panel.toString());

		// A failing job leaves the repaint count at 1.
		job.failing = true;
		panel.getPrintAction().actionPerformed(null);
		assertEquals("repaints 1", panel.toString());
	}

	@Test
	public void replacingTheGraphCancelsEditing()
	{
		final StringBuilder edits = new StringBuilder();
		graph.addListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent e)
			{
				// Logs + for an added edit and - for a removed one, naming the node or writing
				// mode for anything else.
				Object edit = (e.getNewValue() != null) ? e.getNewValue() : e.getOldValue();
				edits.append((e.getNewValue() != null) ? "+" : "-").append((edit instanceof Node) ? edit : "mode").append(' ');
			}
		});
		NodeEditor editor = new NodeEditor(canvas);
		EditingMode mode = canvas.getEditingMode();
		editor.startEditing(graph.createNode());
		editor.startEditing(node);
		mode.beginDrag(new Coordinate(0, 0), null);
		canvas.setGraph(new EditAction());
		// Starting a second edit drops n1, the newly created node, and adds n0; the drag adds
		// mode; replacing the graph removes mode and then n0.
		assertEquals("+n1 -n1 +n0 +mode -mode -n0 ", edits.toString());
		assertNull(NodeEditor.getEditAction(editor));
		assertFalse(mode.isEditing());
		assertNull(EditingMode.getGraphListener(mode));
	}

	@Test
	public void cancellingTheEditOnTheGraphEndsTheDrag()
	{
		EditingMode mode = canvas.getEditingMode();
		mode.beginDrag(new Coordinate(0, 0), null);
		// Cancelling the mode's edit on the graph ends the drag, so drag returns null.
		graph.cancel(mode);
		assertNull(mode.drag(0, 0));
	}

	@Test
	public void cellEditorEventsReachTheSupport()
	{
		JTextField field = new JTextField("old");
		DefaultCellEditor editor = new DefaultCellEditor(field);
		CellEditingSupport support = new CellEditingSupport(editor, "old");
		field.setText("new");
		// Cancelling keeps the starting value even though the field now says new; stopping commits
		// it.
		editor.cancelCellEditing();
		assertEquals("old", support.getValue());
		editor.stopCellEditing();
		assertEquals("new", support.getValue());
	}

	@Test
	public void releasingTheTriggerKeyFinishesTheMode()
	{
		JPanel panel = new JPanel();
		TriggerKeyMode mode = new TriggerKeyMode(panel, KeyEvent.VK_SHIFT);
		mode.start();
		KeyListener listener = panel.getKeyListeners()[0];
		KeyEvent other = new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a');
		// Releasing any key other than the trigger leaves the mode active and its listener
		// attached.
		listener.keyReleased(other);
		assertTrue(mode.isActive());
		assertEquals(1, panel.getKeyListeners().length);
		// Releasing the trigger key ends the mode and removes its single listener.
		listener.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SHIFT,
				KeyEvent.CHAR_UNDEFINED));
		assertFalse(mode.isActive());
		assertEquals(0, panel.getKeyListeners().length);
	}

	@Test
	public void consoleClearsOnTheEventThread() throws Exception
	{
		ClearablePanel panel = new ClearablePanel();
		panel.append("line\n");
		panel.clearLater();
		// clearLater only queues the clear, so the test waits for the event thread to run it.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
			}
		});
		// The text area is the viewport view of the scroll pane that is the panel's first child.
		assertEquals("", ((JTextArea) ((JScrollPane) panel.getComponent(0)).getViewport().getView()).getText());
	}

	@Test
	public void graphChangesReachEveryListener()
	{
		final StringBuilder heard = new StringBuilder();
		for (int i = 0; i < 2; i++)
		{
			canvas.addGraphListener(new PropertyChangeListener()
			{
				public void propertyChange(PropertyChangeEvent e)
				{
					heard.append(e.getPropertyName());
				}
			});
		}
		// Both listeners hear the graph property, so the log has it twice.
		canvas.setGraph(new EditAction());
		assertEquals("graphgraph", heard.toString());
	}
}
