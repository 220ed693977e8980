package app.routing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Key listener that finishes its owner when the trigger key is released
 * and detaches itself once the owner is no longer active.
 */
class SnapKeyReleaseListener implements KeyListener {

    private final TriggerKeyMode owner;

    SnapKeyReleaseListener(TriggerKeyMode owner) {
        this.owner = owner;
    }

    @Override
    public void keyTyped(final KeyEvent e) {
    }

    @Override
    public void keyPressed(final KeyEvent e) {
    }

    @Override
    public void keyReleased(final KeyEvent e) {
        // Only a release of the owner's trigger key finishes an active owner; any other key is
        // ignored.
        if (this.owner.isActive() &&
                e.getKeyCode() == TriggerKeyMode.getTriggerKeyCode(owner)) {
            owner.finish();
        }
        // This is checked again after finish, so the listener detaches in the same event once the
        // owner ends. The owner's reference to it is cleared too.
        if (!this.owner.isActive()) {
            owner.component.removeKeyListener(this);
            TriggerKeyMode.setReleaseListener(owner, null);
        }
    }

}
