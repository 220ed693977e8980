/*
 * Drop handler for a DraggableTree. It never accepts a drag, and accepts drag-over and drop events
 * only when they carry one of the tree's supported flavors.
 */
package app.routing;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class DropTransferHandler extends TransferableDragSupport {
    private final DraggableTree owner;

    DropTransferHandler(DraggableTree draggableTree) {
        this.owner = draggableTree;
    }


    /**
     * Always false, whatever the event.
     */
    public boolean canDrag(DropTargetDragEvent event) {
        return false;
    }


    public boolean canDragOver(DropTargetDragEvent e) {
        return DraggableTree.isFlavorSupported(e, DraggableTree.getSupportedFlavors());
    }


    public boolean canDrop(DropTargetDropEvent e) {
        return DraggableTree.isFlavorSupported(e, DraggableTree.getSupportedFlavors());
    }


    /**
     * The tree reads the data from the Transferable exactly as given, which may be null when it
     * comes from a drag-over.
     */
    protected Object transferData(Transferable tr) {
        return this.owner.readTransferData(tr);
    }
}
