/*
 * Cancels the edit action held in the event's old value against the editor's current action,
 * clears that action, and then cancels editing on the editor in every case.
 */
package app.routing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EditCancelListener implements PropertyChangeListener {
    private final NodeEditor nodeEditor;
    
    EditCancelListener(NodeEditor nodeEditor) {
        this.nodeEditor = nodeEditor;
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The instanceof check guards the cast, and cancel is given the editor's action before it
        // is cleared.
        if (NodeEditor.getEditAction(nodeEditor) != null
                && evt.getOldValue() instanceof EditAction) {
            ((EditAction) evt.getOldValue())
                    .cancel(NodeEditor.getEditAction(nodeEditor));
            NodeEditor.setEditAction(nodeEditor, null);
        }
        nodeEditor.cancelEditing();
    }
}
