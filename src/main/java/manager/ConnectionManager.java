package manager;

/**
 * The VPN connection state holder; callback is told of its changes.
 */
public final class ConnectionManager {
    private static ConnectionManager instance;

    public Object callback;

    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /** The connection state (3 = the servers could not be loaded). */
    public volatile int state;

    public void setState(int state) {
        this.state = state;
    }

    /** Set once the data center has wired this manager up. */
    public volatile boolean initialized;
    /** The servers last loaded. */
    public volatile com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean servers;

    /** Loads the servers; a failure sets state 3. force reloads even when servers are loaded. */
    public void refresh(boolean force) {
        if (servers != null && !force) {
            return;
        }
        new network.ApiRequest("/api/hall/servers").asType(com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean.class).single
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    servers = (com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean) result;
                    java.util.List<app.node.NodeData> nodes = new java.util.ArrayList<>();
                    for (java.util.Map<String, Object> server : servers.getServers()) {
                        nodes.add(new app.node.NodeData(String.valueOf(server.get("name")), String.valueOf(server.get("name")), null, null));
                    }
                    app.node.NodeManager.getInstance().setData(new app.node.NodeGroup(nodes));
                    // The engine config follows the servers (ClashConfigManager listens on the connection bus).
                    com.calvenia.vpn.manager.clash.ClashConfigManager.getInstance();
                    control.ConnectionController.getInstance().getEventBus().post(new events.ServersChangedEvent(servers));
                }, new app.dispatch.CallbackAdapter(this, 5));
    }

    /** Connects (true) or disconnects (false) the VPN, asking for the VPN permission first. */
    public void switchConnection(boolean connect) {
        vpn.VpnManager vpnManager = vpn.VpnManager.getInstance();
        if (connect) {
            vpnManager.prepare.single.subscribe(granted -> vpnManager.connect(), report.ToastReporter::showError);
        } else {
            vpnManager.disconnect().single.subscribe(done -> { }, report.ToastReporter::showError);
        }
    }

    /** A login loads the servers of the new user (registered on the login bus at start-up). */
    @org.greenrobot.eventbus.Subscribe
    public void onLogin(events.LoginEvent event) {
        refresh(true);
    }

    /** A route change loads the servers of the new route (registered on the route bus at start-up). */
    @org.greenrobot.eventbus.Subscribe
    public void onRouteChanged(events.RouteChangedEvent event) {
        refresh(true);
    }
}
