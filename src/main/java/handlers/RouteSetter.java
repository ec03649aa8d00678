package handlers;

import java.util.concurrent.Callable;

import com.calvenia.vpn.manager.clash.ClashConfigManager;

/**
 * kind 0: makes route the manager's route and applies the config with it.
 */
public final class RouteSetter implements Callable<Object> {
    public final int route;
    public final int kind;
    public final ClashConfigManager manager;

    public RouteSetter(int route, int kind, ClashConfigManager manager) {
        this.route = route;
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public Object call() {
        manager.routeMode = route;
        return new ApplyStep(manager, 0).call();
    }
}
