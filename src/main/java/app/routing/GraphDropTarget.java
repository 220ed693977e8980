/*
 * Connects drag and drop to a GraphCanvas. Drags are never rejected outright, and drags and drops
 * are accepted only when the event offers one of the canvas's accepted flavors. The transferred
 * data is imported through the owning canvas.
 */
package app.routing;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Encapsulates the drop target for a GraphCanvas instance.
 */
final class GraphDropTarget
		extends TransferableDragSupport
{

	private final GraphCanvas owner;

	/**
	 * Constructor for GraphDropTarget.
	 */
	GraphDropTarget(GraphCanvas graphView)
	{
		super();
		owner = graphView;
	}

	public boolean rejectDrag(DropTargetDragEvent dtde)
	{
		return false;
	}

	public boolean acceptDrag(DropTargetDragEvent dtde)
	{
		return GraphCanvas.isSupported(dtde, GraphCanvas.getAcceptedFlavors());
	}

	public boolean handleDrop(DropTargetDropEvent dtde)
	{
		return GraphCanvas.isSupported(dtde, GraphCanvas.getAcceptedFlavors());
	}

	protected Object transferData(Transferable t)
	{
		return owner.importData(t);
	}
}
