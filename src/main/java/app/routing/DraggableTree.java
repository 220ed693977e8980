/*
 * A JTree whose root, labelled Drops, gains a child for each text drop. When a display is
 * available, it installs a drop target that asks the DropTransferHandler whether a drag or drop is
 * acceptable and what data it carries. A successful drop is kept with its action as the last
 * payload, and the model is reloaded so the new child shows.
 */
package app.routing;

import java.awt.GraphicsEnvironment;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * A tree that takes dropped text: each drop becomes a child of the root, and the tree keeps
 * the last one with its action.
 */
public class DraggableTree extends JTree
{
	private final DropTransferHandler dropHandler = new DropTransferHandler(this);

	private DropPayload lastDrop;

	public DraggableTree()
	{
		super(new DefaultMutableTreeNode("Drops"));
		// A DropTarget cannot be created without a display, so a headless tree is built without
		// drop support.
		if (!GraphicsEnvironment.isHeadless())
		{
			new DropTarget(this, new DropTargetAdapter()
			{
				public void dragOver(DropTargetDragEvent e)
				{
					// A drag is accepted only when the handler both allows it and yields data for
					// it; otherwise it is rejected.
					if (dropHandler.canDragOver(e) && dropHandler.dragOver(e) != null)
					{
						e.acceptDrag(e.getDropAction());
					}
					else
					{
						e.rejectDrag();
					}
				}

				public void drop(DropTargetDropEvent e)
				{
					if (!dropHandler.canDrop(e))
					{
						e.rejectDrop();
						return;
					}
					// The drop is accepted before its data is read from the transferable, as the
					// drag-and-drop API expects.
					e.acceptDrop(e.getDropAction());
					Object data = dropHandler.drop(e);
					if (data != null)
					{
						// The drop action is a small bit mask, such as the copy or move constant,
						// so it fits in a byte.
						lastDrop = new DropPayload(data, (byte) e.getDropAction());
						((DefaultMutableTreeNode) getModel().getRoot()).add(new DefaultMutableTreeNode(data));
						((DefaultTreeModel) getModel()).reload();
					}
					// Success is reported only when data was obtained, so a failed read ends the
					// drop as unsuccessful.
					e.dropComplete(data != null);
				}
			});
		}
	}

	DropPayload getLastDrop()
	{
		return lastDrop;
	}

	static boolean isFlavorSupported(DropTargetDragEvent e, DataFlavor[] flavors)
	{
		return GraphCanvas.isSupported(e, flavors);
	}

	static boolean isFlavorSupported(DropTargetDropEvent e, DataFlavor[] flavors)
	{
		return GraphCanvas.isSupported(e, flavors);
	}

	static DataFlavor[] getSupportedFlavors()
	{
		// Only plain text is offered, and each call returns a new array.
		return new DataFlavor[] { DataFlavor.stringFlavor };
	}

	/**
	 * Returns the text that t holds, or null.
	 */
	Object readTransferData(Transferable t)
	{
		// Any failure, such as an unsupported flavor or an I/O error, yields null instead of
		// propagating.
		try
		{
			return t.getTransferData(DataFlavor.stringFlavor);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
