/*
 * Keeps the app's selected route and VPN server in step with stored app info and the server's API
 * config. getInstance creates one controller and installs it as a callback or listener on several
 * managers and stores, then registers it on the app event bus. setRoute and setVpnServer persist a
 * value only when it changes. They log and post an event only when the store has a listener, which
 * getInstance installs. onApiConfigChanged runs on the main thread and moves the route to an
 * offered one.
 */
package app.auth;

import manager.AccountManager;
import manager.ConnectionManager;
import org.greenrobot.eventbus.Subscribe;
import store.AppInfoStore;
import store.ChangeListener;
import store.ConfigManager;
import notice.DeviceState;
import events.ApiConfigChangedEvent;
import events.RouteChangedEvent;
import events.VpnServerEvent;
import app.listener.ListenerRegistry;
import locator.ServiceLocator;
import logging.Logger;
import logging.LogProvider;
import app.repository.BaseRepository;
import util.StringFormatter;
import app.util.MultiHolder;
import common.AppContext;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.proxy.beans.AppInfo;

import java.util.LinkedList;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public final class RouteController extends BaseController {

    /**
     * Stays null until the first getInstance call finishes all registrations.
     */
    public static RouteController instance;

    @SuppressWarnings("all")
    public static RouteController getInstance() {
        if (null == instance) {
            RouteController controller = new RouteController();

            ConnectionManager.getInstance().callback = new ServiceCallback(controller);
            AccountManager.getInstance().callback = new MultiHolder(controller,0x7);
            DeviceState.getInstance().callback = new ServiceCallback(controller);

            AppInfoStore.getInstance().listener = new RouteListener(controller);

            ((LinkedList) ConfigManager.getListenerProxy().data).add(new SessionListener(controller));
            ConfigManager.getCallbackProxy().data = new ServiceCallback(controller);

            ((LinkedList) ListenerRegistry.getInstance().listeners).add(new AppStateListener(controller));
            AppContext.getInstance().getEventBus().register(controller);

            // Assigned after every registration, so later calls return this controller and do not
            // register anything again.
            instance = controller;
        }
        return instance;
    }

    public static int getRoute() {
        // Reads the persisted app info; nothing is cached in this class.
        return AppInfoStore.getInstance().appInfo.getRoute();
    }

    public static void setRoute(int route) {
        AppInfoStore store = AppInfoStore.getInstance();
        AppInfo appInfo = store.appInfo;
        // Setting the current route again does nothing: there is no save, no log and no event.
        if (appInfo.getRoute() != route) {
            appInfo.setRoute(route);
            store.save();
            // Before getInstance installs its RouteListener, a changed route is saved without any
            // event. The cast assumes a RouteListener is the only listener type installed here.
            ChangeListener listener = store.listener;
            if (listener != null) {
                RouteListener routeListener = (RouteListener) listener;
                String msg = StringFormatter.concat(route, "onRouteChanged: ");
                ((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.datacenter.repository.VPNRepository", msg);
                BaseRepository repository = routeListener.repository;
                // A route change drops the selected server
                setVpnServer(null);
                repository.getEventBus().post(new RouteChangedEvent(route));
            }
        }
    }

    public static void setVpnServer(AppInfo.ServerBean vpnServer) {
        AppInfoStore store = AppInfoStore.getInstance();
        AppInfo appInfo = store.appInfo;
        // Objects.equals also handles null on either side, so clearing an already empty server, or
        // setting an equal one, does nothing.
        if (!Objects.equals(appInfo.getVpnServer(), vpnServer)) {
            appInfo.setVpnServer(vpnServer);
            store.save();
            ChangeListener listener = store.listener;
            if (listener != null) {
                RouteListener routeListener = (RouteListener) listener;
                String msg = "onVPNServerChanged: " + vpnServer;
                ((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.datacenter.repository.VPNRepository", msg);
                routeListener.repository.getEventBus().post(new VpnServerEvent(vpnServer));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        ConfigBean conf = event.config;
        // Events without a config are ignored and the route is left unchanged.
        if (conf == null) return;
        int currentRoute = getRoute();

        // An empty list forces route 0.
        if (conf.getAvailable_routes().isEmpty()) {
            setRoute(0);
            return;
        }

        // Fall back to an available route when the current one is not offered
        if (!conf.getAvailable_routes().contains(currentRoute)) {
            if (conf.getAvailable_routes().contains(0)) {
                setRoute(0);
            } else if (conf.getAvailable_routes().contains(1)) {
                setRoute(1);
            } else {
                setRoute(0);
            }
        }
    }

}
