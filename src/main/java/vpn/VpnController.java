package vpn;

import manager.ConnectionManager;

/**
 * The server list's refresh action: loads the servers again.
 */
public final class VpnController {
    private static VpnController instance;

    public static synchronized VpnController getInstance() {
        if (instance == null) {
            instance = new VpnController();
        }
        return instance;
    }

    public void refresh() {
        ConnectionManager.getInstance().refresh(true);
    }
}
