package app.routing;

class StateChangeForwarder implements StateChangeListener {
    private final StateMonitor owner;

    StateChangeForwarder(StateMonitor pmo) {
        this.owner = pmo;
    }


    /**
     * Every state change goes to the owning monitor.
     */
    public void onStateChange(final StateChange event) {
        StateMonitor.handleStateChange(this.owner, event);
    }
}
