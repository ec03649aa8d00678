/*
 * Disposes a handle, skipping null handles and ones already disposed.
 */
package disposal;

/**
 * Stops a running request.
 */
public final class DisposeUtils {
    public static void dispose(io.reactivex.disposables.Disposable handle) {
        if (handle != null && !handle.isDisposed()) {
            handle.dispose();
        }
    }
}
