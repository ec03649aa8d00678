package app.network;

import java.util.ArrayList;
import java.util.LinkedList;

import app.managers.ReadyListener;
import network.NetworkWatcher;

/**
 * Whether the network is ready, and who is told when it becomes ready.
 */
public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();
    private static final LinkedList<ReadyListener> listeners = new LinkedList<>();

    public volatile boolean ready = NetworkWatcher.state == 1;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public static void addListener(ReadyListener listener) {
        listeners.add(listener);
    }

    /** The network became ready (or was lost); each listener reloads its part when ready. */
    public void setReady(boolean ready) {
        boolean changed = this.ready != ready;
        this.ready = ready;
        if (ready && changed) {
            for (ReadyListener listener : new ArrayList<>(listeners)) {
                listener.onReady();
            }
        }
    }
}
