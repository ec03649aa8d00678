/*
 * Delivers one progress step, done out of total, to a ProgressListener when posted as a Runnable,
 * and does nothing once the shared cancellation flag is set or when there is no listener.
 */
package upload;

import app.core.ProgressListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands upload progress to listener on the main thread, unless cancelled is set.
 */
public final class ProgressTask implements Runnable {
    public final AtomicBoolean cancelled;
    public final ProgressListener listener;
    public final long done;
    public final long total;

    public ProgressTask(AtomicBoolean cancelled, ProgressListener listener, long done, long total) {
        this.cancelled = cancelled;
        this.listener = listener;
        this.done = done;
        this.total = total;
    }

    @Override
    public void run() {
        // A null flag counts as not cancelled.
        if ((cancelled == null || !cancelled.get()) && listener != null) {
            listener.onProgress(done, total);
        }
    }
}
