/*
 * Checks copying between graphs, copying a selection to a clipboard and dropping data on the
 * canvas and on DraggableTree. Drag and Drop subclass the AWT drag and drop events so that they
 * serve a given Transferable and record whether the target accepted the drag or completed the
 * drop. They let a test call the drop target's dragOver and drop directly. Graph data comes from
 * copySelection on a canvas showing the triangle from GraphPainterTest.
 */
package app.routing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.tree.TreeNode;

import org.junit.Test;

import app.graph.Edge;
import app.graph.Node;

public class TransferTest
{
	/**
	 * A drop of a transferable on a component, as the drag and drop system would deliver it.
	 */
	static class Drop extends DropTargetDropEvent
	{
		private final Transferable transferable;

		/**
		 * Stays null until dropComplete is called, so a drop that was never completed can be told
		 * apart from one completed with false.
		 */
		Boolean completed;

		Drop(Component target, Transferable transferable)
		{
			// The component must already have a DropTarget, since its context is fetched here; the
			// event sits at 5,5 with a copy action.
			super(target.getDropTarget().getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY,
					DnDConstants.ACTION_COPY_OR_MOVE);
			this.transferable = transferable;
		}

		/**
		 * The flavors and the transferable are served from the given object rather than from the
		 * drop target context.
		 */
		public List getCurrentDataFlavorsAsList()
		{
			return Arrays.asList(transferable.getTransferDataFlavors());
		}

		public Transferable getTransferable()
		{
			return transferable;
		}

		public void dropComplete(boolean success)
		{
			// Records the outcome instead of passing it on.
			completed = Boolean.valueOf(success);
		}
	}

	/**
	 * A drag of a transferable over a component.
	 */
	static class Drag extends DropTargetDragEvent
	{
		private final Transferable transferable;

		boolean accepted;

		Drag(Component target, Transferable transferable)
		{
			super(target.getDropTarget().getDropTargetContext(), new Point(5, 5), DnDConstants.ACTION_COPY,
					DnDConstants.ACTION_COPY_OR_MOVE);
			this.transferable = transferable;
		}

		public List getCurrentDataFlavorsAsList()
		{
			return Arrays.asList(transferable.getTransferDataFlavors());
		}

		public Transferable getTransferable()
		{
			return transferable;
		}

		public void acceptDrag(int action)
		{
			// Records acceptance; the action passed is ignored.
			accepted = true;
		}
	}

	@Test
	public void copyKeepsTheShapeAndTheViews()
	{
		EditAction source = GraphPainterTest.triangle();
		EditAction target = new EditAction();
		new CopyFactory().copy(source, target, null);
		assertEquals(3, target.getNodes().size());
		assertEquals(2, target.getEdges().size());
		for (int i = 0; i < 2; i++)
		{
			Edge copy = (Edge) target.getEdges().get(i);
			// Order is kept: copied edge i runs from node i to node i + 1.
			assertSame(target.getNodes().get(i), copy.source());
			assertSame(target.getNodes().get(i + 1), copy.target());
		}
		assertEquals(100, target.getNodeView((Node) target.getNodes().get(2)).getY(), 0);
	}

	@Test
	public void transferableOffersOnlyTheCanvasFlavor() throws Exception
	{
		EditAction graph = GraphPainterTest.triangle();
		graph.getNodeView((Node) graph.getNodes().get(0)).setSelected(true);
		graph.getNodeView((Node) graph.getNodes().get(1)).setSelected(true);
		// Nodes 0 and 1 and the edge between them are selected, so the copy holds two nodes and
		// one edge.
		graph.getEdgeView((Edge) graph.getEdges().get(0)).setSelected(true);
		Clipboard clipboard = new Clipboard("test");
		new GraphCanvas(graph).copySelection(clipboard);
		Transferable transferable = clipboard.getContents(null);
		// Only the canvas flavor is offered; asking for plain text throws
		// UnsupportedFlavorException.
		assertArrayEquals(new DataFlavor[] { GraphCanvas.getTransferFlavor() }, transferable.getTransferDataFlavors());
		assertTrue(transferable.isDataFlavorSupported(GraphCanvas.getTransferFlavor()));
		assertFalse(transferable.isDataFlavorSupported(DataFlavor.stringFlavor));
		ClipboardGraph copied = (ClipboardGraph) transferable.getTransferData(GraphCanvas.getTransferFlavor());
		assertEquals(2, copied.getNodes().size());
		assertEquals(1, copied.getEdges().size());
		try
		{
			transferable.getTransferData(DataFlavor.stringFlavor);
			fail();
		}
		catch (UnsupportedFlavorException expected)
		{
		}
	}

	@Test
	public void canvasImportsDroppedGraphsOnly()
	{
		Clipboard clipboard = new Clipboard("test");
		EditAction source = GraphPainterTest.triangle();
		for (int i = 0; i < 3; i++)
		{
			// Only the three nodes are selected, no edges.
			source.getNodeView((Node) source.getNodes().get(i)).setSelected(true);
		}
		new GraphCanvas(source).copySelection(clipboard);
		EditAction graph = new EditAction();
		GraphCanvas canvas = new GraphCanvas(graph);
		Transferable graphData = clipboard.getContents(null);

		Drag drag = new Drag(canvas, graphData);
		canvas.getDropTarget().dragOver(drag);
		assertTrue(drag.accepted);
		// A second dragOver imports nothing; only drop adds nodes.
		canvas.getDropTarget().dragOver(drag);
		assertEquals(0, graph.getNodes().size());
		canvas.getDropTarget().drop(new Drop(canvas, graphData));
		assertEquals(3, graph.getNodes().size());
		// Both edges arrive although only the nodes were selected.
		assertEquals(2, graph.getEdges().size());

		Transferable text = new StringSelection("text");
		drag = new Drag(canvas, text);
		canvas.getDropTarget().dragOver(drag);
		assertFalse(drag.accepted);
		canvas.getDropTarget().drop(new Drop(canvas, text));
		// Text is refused on drag and on drop, so the graph still has three nodes.
		assertEquals(3, graph.getNodes().size());
	}

	@Test
	public void treeTakesDroppedTextWithItsAction()
	{
		DraggableTree tree = new DraggableTree();
		Drag drag = new Drag(tree, new StringSelection("dropped"));
		tree.getDropTarget().dragOver(drag);
		assertTrue(drag.accepted);
		tree.getDropTarget().drop(new Drop(tree, new StringSelection("dropped")));
		assertEquals("dropped", tree.getLastDrop().payload);
		// The drop is recorded with its text and the copy action, and the text becomes the root's
		// first child.
		assertEquals(DnDConstants.ACTION_COPY, tree.getLastDrop().action);
		assertEquals("dropped", ((TreeNode) tree.getModel().getRoot()).getChildAt(0).toString());
		assertFalse(new DropTransferHandler(tree).canDrag(drag));

		Transferable graphData = new GraphTransferable(new ClipboardGraph());
		drag = new Drag(tree, graphData);
		tree.getDropTarget().dragOver(drag);
		assertFalse(drag.accepted);
		tree.getDropTarget().drop(new Drop(tree, graphData));
		// Graph data is refused, so the root keeps its one child.
		assertEquals(1, ((TreeNode) tree.getModel().getRoot()).getChildCount());
	}

	@Test
	public void treeTakesNoDropWhoseReadFails()
	{
		DraggableTree tree = new DraggableTree();
		Transferable unreadable = new StringSelection("unread")
		{
			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
			{
				// Reading the data always fails, so the tree refuses the drag, completes the drop
				// with false and adds no child.
				throw new UnsupportedFlavorException(flavor);
			}
		};
		Drag drag = new Drag(tree, unreadable);
		tree.getDropTarget().dragOver(drag);
		assertFalse(drag.accepted);
		Drop drop = new Drop(tree, unreadable);
		tree.getDropTarget().drop(drop);
		assertEquals(Boolean.FALSE, drop.completed);
		assertEquals(0, ((TreeNode) tree.getModel().getRoot()).getChildCount());
	}
}
