package network;

import java.util.LinkedList;

/**
 * The network state (0 = none, 1 = connected) and the listeners told when it changes.
 */
public final class NetworkWatcher {
    public static int state = 1;
    public static final LinkedList<Object> listeners = new LinkedList<>();

    public static void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (Object listener : new java.util.ArrayList<>(listeners)) {
            if (listener instanceof handlers.NetworkChangeHandler) {
                ((handlers.NetworkChangeHandler) listener).onNetworkChanged(newState);
            }
        }
    }
}
