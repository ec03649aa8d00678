package app.clash;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;

/**
 * The servers last loaded and the choice among them; update() picks again from servers.
 */
public abstract class ServerSelection {
    public volatile ServersBean servers;

    public abstract void update();
}
