package events;

import com.calvenia.datacenter.proxy.beans.AppInfo;

/**
 * The chosen VPN server changed; server is null when it was cleared.
 */
public class VpnServerEvent {
    public final AppInfo.ServerBean server;

    public VpnServerEvent(AppInfo.ServerBean server) {
        this.server = server;
    }
}
