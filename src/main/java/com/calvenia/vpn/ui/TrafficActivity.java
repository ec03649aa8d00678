/*
 * Lists the user's traffic logs in a RecyclerView inside a SmartRefreshLayout that supports
 * pull-to-refresh and load-more, both handled by TrafficRefreshListener instances. initView wires
 * the header, footer, adapter and decoration, then triggers an automatic refresh. loadLogs
 * requests up to 20 entries from the traffic-logs endpoint. Results go to a TaskRunner on the main
 * thread, and errors go to the toast reporter. LoadLogsAction runs once the request ends, and the
 * subscription is disposed when the activity is destroyed.
 */
package com.calvenia.vpn.ui;

import com.calvenia.vpn.R;
import app.dispatch.LoadLogsAction;

import app.core.TaskRequest;
import app.core.TaskRunner;

import app.auth.RouteController;

import io.reactivex.Single;
import app.util.MultiHolder;

import app.plan.ui.ItemSpacingDecoration;

import app.dispatch.ActionDispatcher;
import screens.TrafficRefreshListener;
import screens.TrafficLogAdapter;

import common.StringFormatter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseToolbarActivity;

import com.calvenia.datacenter.http.modules.base.user.traffic.beans.LogsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.SingleObserver;

import footer.RefreshFooterView;

import header.RefreshHeaderView;

import java.util.HashMap;

import report.ToastReporter;

import com.uber.autodispose.SingleSubscribeProxy;

import mainthread.MainThread;

import com.uber.autodispose.AutoDisposeConverter;

import locator.ServiceLocator;

public class TrafficActivity extends BaseToolbarActivity {
    public TrafficLogAdapter logAdapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public static final int FIRST_PAGE = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_traffic;
    }

    @Override
    public final int getToolbarId() {
        return R.id.title_bar;
    }

    @Override
    public final int getInsetViewId() {
        return R.id.status_bar_space;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        refreshLayout = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.rv_logs);

        refreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        refreshLayout.setRefreshFooter(new RefreshFooterView(this));
        refreshLayout.setOnRefreshListener(new TrafficRefreshListener(this));
        // A separate listener instance handles load-more, alongside the one set for refresh.
        refreshLayout.setOnLoadMoreListener(new TrafficRefreshListener(this));

        logAdapter = new TrafficLogAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, list updates apply immediately, without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this, 7));
        recyclerView.setAdapter(logAdapter);

        // autoRefresh puts the layout into its refreshing state programmatically, so the first
        // load goes through the same refresh listener as a manual pull.
        refreshLayout.autoRefresh();
    }

    public final void loadLogs(Long lastId) {
        RouteController.getInstance();
        HashMap map = new HashMap<>();
        // A null lastId leaves last_id out of the request. For example, lastId=105 sends
        // {last_id=105, num=20}, while null sends only {num=20}.
        if (lastId != null) {
            map.put("last_id", lastId);
        }
        map.put("num", 20);
        TaskRequest request = new TaskRequest("/api/user/traffic/logs");
        request.params = map;
        // observeOn moves the result and error callbacks onto the main thread, so the handlers can
        // touch views.
        Single source = request.get(LogsBean.class).observeOn(MainThread.scheduler());
        LoadLogsAction finallyAction = new LoadLogsAction(this, 15);
        // Disposing at ON_DESTROY stops a late response from reaching a destroyed activity.
        AutoDisposeConverter converter = com.uber.autodispose.AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
        // The success handler receives lastId as well as the response.
        TaskRunner onSuccess = new TaskRunner(22, this, lastId);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        // doFinally is placed before the AutoDispose conversion, so it runs after success, after
        // error, or when the lifecycle disposes the request.
        SingleSubscribeProxy scope = (SingleSubscribeProxy) source.doFinally(finallyAction).as(converter);
        MultiHolder observer = new MultiHolder(onSuccess, onError);
        // A NullPointerException is rethrown unchanged. Any other non-fatal Throwable is wrapped
        // in a NullPointerException whose cause is the original. throwIfFatal rethrows fatal
        // errors first, and the outer catch passes those to StringFormatter.wrapFailure.
        try {
            SingleObserver disposingObserver = observer;
            try {
                scope.subscribe(disposingObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }
}
