/*
 * Logs the end of a config update, putting only the route, mixed port and mode into the message;
 * the other constructor arguments are not logged.
 */
package handlers;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;

/**
 * The end of UpdateConfig: kind 0 success, 1 failure.
 */
public final class UpdateConfigStep extends LogStep {
    public UpdateConfigStep(int route, int mixedPort, String controllerAddress, String secret, String enhancedMode,
                          ServersBean servers, ProxyType rule, int kind) {
        super("UpdateConfig", "route " + route + ", mixedPort " + mixedPort + ", mode " + rule, kind);
    }
}
