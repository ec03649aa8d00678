/*
 * Sets one field of the Clash config manager from an untyped value, chosen by kind, then runs
 * ApplyStep kind 0 on that manager and returns its result. Each kind needs the matching type: a
 * List for 2, a Float for 3, a String for 4, an Integer for 5, a ServersBean otherwise.
 */
package control;

import java.util.List;
import java.util.concurrent.Callable;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashConfigManager;

import handlers.ApplyStep;

/**
 * Stores one config value in the manager and applies the config with it: kind 2 API servers,
 * 3 auto-select percent, 4 enhanced mode, 5 auto-select deviation, 7 servers.
 */
public final class ConfigSetter implements Callable<Object> {
    public final int kind;
    public final ClashConfigManager manager;
    public final Object value;

    public ConfigSetter(int kind, ClashConfigManager manager, Object value) {
        this.kind = kind;
        this.manager = manager;
        this.value = value;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2:
                manager.apiServers = (List) value;
                break;
            case 3:
                manager.autoSelectPercent = (Float) value;
                break;
            case 4:
                manager.enhancedMode = (String) value;
                break;
            case 5:
                manager.autoSelectDeviation = (Integer) value;
                break;
            // Every kind outside 2 to 5, not only 7, stores servers here; a value of the wrong
            // type throws ClassCastException before anything is applied.
            default:
                manager.servers = (ServersBean) value;
                break;
        }
        return new ApplyStep(manager, 0).call();
    }
}
