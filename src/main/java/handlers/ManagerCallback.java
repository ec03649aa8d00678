package handlers;

import io.reactivex.functions.Consumer;

import com.calvenia.vpn.manager.clash.ClashConfigManager;

/**
 * Errors of the manager's engine calls: reported unless the engine process died.
 */
public final class ManagerCallback implements Consumer<Object> {
    public final ClashConfigManager manager;

    public ManagerCallback(ClashConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object error) {
        ClashConfigManager.reportError((Throwable) error);
    }
}
