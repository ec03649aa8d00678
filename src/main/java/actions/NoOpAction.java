package actions;

/**
 * A dialog action that does nothing more than close the dialog.
 */
public final class NoOpAction implements Runnable {
    @Override
    public void run() {
    }
}
