package tunnel;

import io.reactivex.Single;

import com.calvenia.vpn.manager.clash.ClashConfigManager;

import flow.Task;

/**
 * The VPN tunnel as the settings see it: connected while it runs; restart applies the engine
 * configuration again.
 */
public final class TunnelManager {
    private static final TunnelManager INSTANCE = new TunnelManager();

    public volatile boolean connected;

    public static TunnelManager getInstance() {
        return INSTANCE;
    }

    public Task restart() {
        return new Task(Single.fromCallable(() -> {
            ClashConfigManager.getInstance().applyConfig();
            return Boolean.TRUE;
        }));
    }
}
