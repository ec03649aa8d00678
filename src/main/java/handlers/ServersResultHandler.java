package handlers;

import io.reactivex.functions.Consumer;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashConfigManager;

/**
 * The end of a servers update: kind 0 success (state 1), kind 1 failure (state 2). A result of
 * an older run than the manager's latest is ignored.
 */
public final class ServersResultHandler implements Consumer<Object> {
    public final ClashConfigManager manager;
    public final ServersBean servers;
    public final int version;
    public final int kind;

    public ServersResultHandler(ClashConfigManager manager, ServersBean servers, int version, int kind) {
        this.manager = manager;
        this.servers = servers;
        this.version = version;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (version != manager.applyVersion) return;
        if (kind == 0) {
            manager.setApplyState(1);
        } else {
            ClashConfigManager.reportError((Throwable) value);
            manager.setApplyState(2);
        }
    }
}
