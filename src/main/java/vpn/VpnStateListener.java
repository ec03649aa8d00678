package vpn;

/**
 * Told when the VPN connects or disconnects.
 */
public interface VpnStateListener {
    void onVpnStateChanged(boolean connected);
}
