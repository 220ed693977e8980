/*
 * Passes each state change event to StateMonitor.handleStateChange together with its owning
 * monitor.
 */
package app.routing;

class StateChangeForwarder implements StateChangeListener {
    private final StateMonitor owner;

    StateChangeForwarder(StateMonitor owner) {
        this.owner = owner;
    }


    public void onStateChange(final StateChange event) {
        StateMonitor.handleStateChange(this.owner, event);
    }
}
