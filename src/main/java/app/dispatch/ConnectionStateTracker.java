package app.dispatch;

/**
 * Follows the VPN connection state together with the Clash config apply state; onUpdate is told
 * of each pair.
 */
public class ConnectionStateTracker {
    public volatile int connectionState;
    public volatile int applyState;

    public void update(int connectionState, int applyState) {
        this.connectionState = connectionState;
        this.applyState = applyState;
        onUpdate(connectionState, applyState);
    }

    protected void onUpdate(int connectionState, int applyState) {
    }
}
