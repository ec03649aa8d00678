package app.bridge;

/**
 * Answers one call of the web page's JS bridge through its callback.
 */
public interface BridgeHandler {
    void produce(BridgeCallback callback);
}
