/*
 * Base DropHandler that passes the Transferable of a drop, or of a drag-over event, to the
 * subclass's transferData. For drag-over, it uses DropTargetDragEvent.getTransferable, looked up
 * by reflection once when the class loads.
 */
package app.routing;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.lang.reflect.Method;

abstract class TransferableDragSupport implements DropHandler {
    /**
     * Null when the lookup fails; extractTransferable then returns null, and dragOver passes null
     * on to transferData.
     */
    static final Method getTransferableMethod = lookupTransferableMethod();

    public Object dragOver(DropTargetDragEvent e) {
        return this.transferData(this.extractTransferable(e));
    }


    public Object drop(DropTargetDropEvent e) {
        return this.transferData(e.getTransferable());
    }

    protected abstract Object transferData(Transferable tr);

    Transferable extractTransferable(final DropTargetDragEvent e) {
        if (getTransferableMethod != null) {
            try {
                return (Transferable) getTransferableMethod.invoke(e);
            } catch (final Throwable ex) {
                return null;
            }
        } else
            return null;
    }

    private static Method lookupTransferableMethod() {
        try {
            return DropTargetDragEvent.class.getMethod("getTransferable");
        } catch (final Throwable ex) {
            // getTransferable method not found
            return null;
        }
    }
}
