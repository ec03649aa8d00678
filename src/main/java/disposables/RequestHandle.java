package disposables;

/**
 * Handle of a running request; cancel() stops its delivery.
 */
public interface RequestHandle {
    void cancel();
}
