package vpn;

import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The server the VPN uses, with its icon, and the listeners told when it changes.
 */
public final class ServerInfoManager {
    private static final ServerInfoManager INSTANCE = new ServerInfoManager();
    public final LinkedList<ServerStateListener> listeners = new LinkedList<>();
    public Pair<ServerIcon, ServerInfo> current;

    public static ServerInfoManager getInstance() {
        return INSTANCE;
    }

    /** The current server and its icon, or null when none is chosen. */
    public Pair<ServerIcon, ServerInfo> getCurrent() {
        return current;
    }

    public void setCurrent(ServerIcon icon, ServerInfo info) {
        current = info == null ? null : new Pair<>(icon, info);
        for (ServerStateListener listener : new ArrayList<>(listeners)) {
            listener.onServerChanged();
        }
    }
}
