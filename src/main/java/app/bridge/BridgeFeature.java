package app.bridge;

/**
 * A JS bridge call the page may use when enabled.
 */
public interface BridgeFeature {
    boolean isEnabled();
}
