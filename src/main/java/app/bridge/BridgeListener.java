package app.bridge;

/**
 * Listens to the bridge (its calls are in BridgeCallback and InstallCallback).
 */
public interface BridgeListener {
}
