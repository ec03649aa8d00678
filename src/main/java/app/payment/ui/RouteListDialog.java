/*
 * Dialog listing the routing types from the config's available routes and marking the one
 * RouteController reports as current. The list is rebuilt in onStart and whenever
 * ApiConfigChangedEvent or RouteChangedEvent arrives. The dialog subscribes to both the
 * EventBusProvider bus and the RouteController bus, only between onStart and onStop. Row clicks go
 * to an ActionDispatcher bound to this dialog.
 */
package app.payment.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import core.EventBusProvider;
import app.auth.RouteController;
import store.ConfigManager;
import app.dialog.LightStatusBarDialog;
import app.dispatch.PackageAdapter;
import app.dispatch.ActionDispatcher;
import events.ApiConfigChangedEvent;
import events.RouteChangedEvent;
import app.home.HallActionListener;

public final class RouteListDialog extends LightStatusBarDialog {

    public RecyclerView recyclerView;
    public PackageAdapter routeAdapter;
    /**
     * Not assigned in this class.
     */
    public HallActionListener callback;


    public RouteListDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.freemium_download_hint3;
    }

    @Override
    public final int getNavBarViewId() {
        return R.id.vpn_pro_disabled;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        setLightNavigationBars(true);

        recyclerView = (RecyclerView)findViewById(R.id.flag);
        routeAdapter = new PackageAdapter(R.layout.item_route_type, 5, null);
        routeAdapter.listener = new ActionDispatcher(this, 16);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(3));
        recyclerView.setAdapter(routeAdapter);
    }

    /**
     * MAIN thread mode means reloadRoutes, which updates the adapter, runs on the UI thread
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        reloadRoutes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteChanged(RouteChangedEvent event) {
        reloadRoutes();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading before registering shows the current routes immediately, and the subscriptions
        // then catch later changes.
        reloadRoutes();
        EventBusProvider.getInstance().getEventBus().register(this);
        RouteController.getInstance().getEventBus().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering from both buses mirrors onStart, so no events reach the dialog while it is
        // stopped.
        EventBusProvider.getInstance().getEventBus().unregister(this);
        RouteController.getInstance().getEventBus().unregister(this);
    }

    public final void reloadRoutes() {
        // The holder's current value. It is null while no config is present.
        ConfigBean configBean = (ConfigBean)ConfigManager.getHolder().value;

        // A missing config or an empty route list gives an empty list, clearing any earlier rows.
        if (configBean != null && !configBean.getAvailable_routes().isEmpty()) {
            List data = new ArrayList(configBean.getAvailable_routes().size());
            final int currentRoute = RouteController.getInstance().getRoute();
            for (Integer route:configBean.getAvailable_routes()) {
                String title;
                // Route 0 uses the AI-mode strings, and every other value uses the
                // application-mode strings. For example, route 1 gives the application-mode title
                // and hint.
                title = route == 0 ?
                    getContext().getString(R.string.routing_type_ai_mode_short)
                    : getContext().getString(R.string.routing_type_application_mode_short);
                String subtitle;
                subtitle = route == 0 ?
                    getContext().getString(R.string.routing_type_ai_mode_hint)
                    : getContext().getString(R.string.routing_type_application_mode_hint);

                // The Integer entry is unboxed for each comparison, so a null entry in the route
                // list would throw.
                final boolean isSelected = route == currentRoute;

                data.add(new RouteOption(route, isSelected, title, subtitle));
            }
            routeAdapter.setData(data);
        } else {
            routeAdapter.setData(Collections.emptyList());
        }
    }

}
