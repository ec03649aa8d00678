package vpn;

/**
 * Told when the current server changes.
 */
public interface ServerStateListener {
    void onServerChanged();
}
