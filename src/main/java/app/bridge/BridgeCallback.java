package app.bridge;

/**
 * Told of a diagnostic from the bridge.
 */
public interface BridgeCallback {
    void onDiagnostic();

    /** The reply to a JS bridge call: the data, or the error. */
    default void respond(Object data, Object error) {
    }
}
