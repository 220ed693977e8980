/*
 * Forwards a Swing cell editor's stop and cancel notifications to the matching methods of the
 * owning CellEditingSupport, ignoring the event itself.
 */
package app.routing;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

final class EditorStopListener implements CellEditorListener {
    private final CellEditingSupport owner;

    EditorStopListener(CellEditingSupport owner) {
        this.owner = owner;
    }

    public void editingStopped(ChangeEvent e) {
        this.owner.cellEditingStopped();
    }

    public void editingCanceled(ChangeEvent e) {
        this.owner.cellEditingCanceled();
    }
}
