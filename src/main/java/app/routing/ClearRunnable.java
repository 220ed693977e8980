/*
 * Wraps a clear of the given ClearablePanel as a Runnable; each run calls clear() again.
 */
package app.routing;

class ClearRunnable implements Runnable {
    private final ClearablePanel owner;

    ClearRunnable(ClearablePanel consolePanel) {
        this.owner = consolePanel;
    }


    public void run() {
        this.owner.clear();
    }
}
