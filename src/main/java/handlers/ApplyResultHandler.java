package handlers;

import io.reactivex.functions.Consumer;

import com.calvenia.vpn.manager.clash.ClashConfigManager;

/**
 * The end of an apply: kind 0 success (state 1, applied), kind 1 failure (state 2). A result of
 * an older run than the manager's latest is ignored.
 */
public final class ApplyResultHandler implements Consumer<Object> {
    public final ClashConfigManager manager;
    public final int version;
    public final int kind;

    public ApplyResultHandler(ClashConfigManager manager, int version, int kind) {
        this.manager = manager;
        this.version = version;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (version != manager.applyVersion) return;
        if (kind == 0) {
            ClashLog.info("ApplyConfig success");
            manager.initialized = true;
            manager.setApplyState(1);
        } else {
            ClashConfigManager.reportError((Throwable) value);
            manager.setApplyState(2);
        }
    }
}
