package tasks;

/**
 * An action kept for later: execute runs it once.
 */
public class DeferredAction {
    private Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public void execute() {
        Runnable pending = action;
        action = null;
        if (pending != null) {
            pending.run();
        }
    }
}
