package handlers;

import com.calvenia.vpn.manager.clash.ClashConfigManager;

/**
 * kind 0: applies the config again when the network comes back.
 */
public final class NetworkChangeHandler {
    public final ClashConfigManager manager;
    public final int kind;

    public NetworkChangeHandler(ClashConfigManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onNetworkChanged(int state) {
        if (state != 0) {
            manager.applyConfig();
        }
    }
}
