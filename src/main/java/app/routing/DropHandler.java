package app.routing;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Turns the transferables of drag and drop events into the data a component takes.
 */
interface DropHandler
{
	Object dragOver(DropTargetDragEvent e);

	Object drop(DropTargetDropEvent e);
}
