/*
 * Gathers every input of a full config apply and runs it synchronously. Each value the manager
 * holds is used as it stands, and a null one falls back to the saved app settings or to the cached
 * server and API configs. The port comes from the shared port holder. The result is whatever the
 * manager's update chain emits, which blocks the calling thread until that chain finishes.
 */
package handlers;

import java.util.concurrent.Callable;

import app.util.PortHolder;
import com.calvenia.vpn.manager.clash.ClashConfigManager;

/**
 * kind 0: applies the manager's whole config to the engine and waits for the result.
 */
public final class ApplyStep implements Callable<Object> {
    /** The mixed port when none was chosen. */
    public static final int DEFAULT_MIXED_PORT = 7890;
    public final ClashConfigManager manager;
    public final int kind;

    public ApplyStep(ClashConfigManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Object port = PortHolder.getInstance().proxyPort;
        // An unset port gives 7890; a set one is cast to Integer.
        int mixedPort = port == null ? DEFAULT_MIXED_PORT : (Integer) port;
        // Values no event has set yet come from the saved settings.
        com.calvenia.datacenter.proxy.beans.AppInfo saved = store.AppInfoStore.getInstance().appInfo;
        String enhancedMode = manager.enhancedMode != null ? manager.enhancedMode : saved.getEnhancedMode();
        ProxyType rule = manager.rule != null ? manager.rule : ProxyType.of(saved.getVpnMode2());
        Object serverConfig = store.ConfigManager.getServerHolder().value;
        // A null manager list is replaced from the server config only when that config is cached;
        // otherwise the null is passed on.
        java.util.List apiServers = manager.apiServers != null || serverConfig == null ? manager.apiServers
                : ((com.calvenia.centralhub.services.config.beans.ServerConfigBean) serverConfig).getData().getApiServers2();
        com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean api = (com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean) store.ConfigManager.getHolder().value;
        // The same rule holds for both auto-select values: the manager's value wins, then the API
        // config's, and null when neither is set.
        Float percent = manager.autoSelectPercent != null || api == null ? manager.autoSelectPercent : api.getAuto_select_percent();
        Integer deviation = manager.autoSelectDeviation != null || api == null ? manager.autoSelectDeviation : api.getAuto_select_deviation();
        // blockingGet waits for the chain's single result or rethrows its error.
        return manager.buildUpdateConfig(manager.routeMode, mixedPort, manager.controllerAddress, manager.secret, enhancedMode, manager.servers,
                                         rule, percent, deviation, apiServers).single.blockingGet();
    }
}
