package app.vpn;

/**
 * Watches the Clash state for the tun service; connection is its app.clash.TunConnection.
 */
public final class TunStateWatcher {
    public Object connection;

    public TunStateWatcher(Object connection) {
        this.connection = connection;
    }
}
