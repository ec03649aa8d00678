package workers;

/**
 * Work repeated in the background: refresh runs it again.
 */
public class BackgroundWorker {
    private final Runnable work;

    public BackgroundWorker(Runnable work) {
        this.work = work;
    }

    public void refresh() {
        if (work != null) {
            work.run();
        }
    }
}
