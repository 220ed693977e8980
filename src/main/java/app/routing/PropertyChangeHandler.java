/*
 * When the old value is an EditAction and the mode has a graph listener, that listener is removed
 * from the old graph and the reference is cleared. Any property change then cancels editing that
 * is in progress.
 */
package app.routing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeHandler implements PropertyChangeListener {
    private final EditingMode owner;

    PropertyChangeHandler(EditingMode owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (EditingMode.getGraphListener(owner) != null && e.getOldValue() instanceof EditAction) {
            ((EditAction) e.getOldValue()).removeListener(EditingMode.getGraphListener(owner));
            EditingMode.setGraphListener(owner, null);
        }

        if (this.owner.isEditing()) {
            this.owner.cancelEditing();
        }
    }
}
