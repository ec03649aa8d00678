package events;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;

/**
 * The proxy servers for the VPN engine changed.
 */
public class ServersChangedEvent {
    public final ServersBean servers;

    public ServersChangedEvent(ServersBean servers) {
        this.servers = servers;
    }
}
