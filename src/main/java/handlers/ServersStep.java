package handlers;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;

/**
 * The end of SetServers: kind 0 success, 1 failure.
 */
public final class ServersStep extends LogStep {
    public ServersStep(ServersBean servers, int kind) {
        super("SetServers", servers == null ? "null" : servers.hashCode(), kind);
    }
}
