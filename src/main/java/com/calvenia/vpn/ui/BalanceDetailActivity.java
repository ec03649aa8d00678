/*
 * Shows the user's balance log in a pull-to-refresh list. Refresh and load-more gestures on the
 * SmartRefreshLayout go to RefreshListener instances, and initView starts an automatic refresh
 * once the adapter is attached. loadLogs builds a GET request to the account logs endpoint for 20
 * entries, optionally after a given id. The response is observed on the main thread and handed to
 * a TaskRunner that also receives that id. A doFinally action runs when the request ends, and the
 * subscription is disposed at ON_DESTROY.
 */
package com.calvenia.vpn.ui;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.SingleSubscribeProxy;
import app.core.TaskRequest;
import app.core.TaskRunner;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.dispatch.LoadLogsAction;

import app.dispatch.LogAdapter;
import app.dispatch.RefreshListener;
import app.dispatch.ActionDispatcher;

import app.plan.ui.ItemSpacingDecoration;

import header.RefreshHeaderView;
import footer.RefreshFooterView;

import com.calvenia.datacenter.http.modules.base.user.account.beans.LogsBean;
import com.calvenia.vpn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import common.StringFormatter;

import java.util.HashMap;
import java.util.Objects;

import locator.ServiceLocator;

import report.ToastReporter;

import util.StringUtils;

/**
 * 当前用户余额详细界面--进入次界面 显示用户余额流水
 */

public class BalanceDetailActivity extends BaseActivity {

    public static final int DEFAULT_STATE;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView logList;

    public LogAdapter logAdapter;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.balance_detail;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        this.refreshLayout = findViewById(R.id.balance_detail_smart);
        this.logList = findViewById(R.id.recycler_view);

        this.refreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        this.refreshLayout.setRefreshFooter(new RefreshFooterView(this));

        // 刷新与加载监听
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        this.refreshLayout.setOnLoadMoreListener(new RefreshListener(this));

        // 列表
        this.logAdapter = new LogAdapter(R.layout.log_item, null);
        this.logList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.logList.addItemDecoration(new ItemSpacingDecoration(this, 3));
        this.logList.setAdapter(this.logAdapter);
        // This is called last so that the header, footer, listeners and adapter are all in place
        // before the first refresh fires.
        this.refreshLayout.autoRefresh();
    }

    /**
     * 加载余额流水数据
     */
    public final void loadLogs(Long nextId) {
        HashMap map = new HashMap<>();
        // A null nextId requests the first page, so no last_id is sent. For example,
        // loadLogs(null) sends {num=20}, while loadLogs(42L) sends {last_id=42, num=20}.
        if (nextId != null) {
            map.put("last_id", nextId);
        }
        map.put("num", 20);
        TaskRequest request = new TaskRequest("/api/user/account/logs");
        request.params = map;
        Single single = request.get(LogsBean.class).observeOn(AndroidSchedulers.mainThread());
        LoadLogsAction loadAction = new LoadLogsAction(this, 12);
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
        // The success handler is given the same nextId that shaped this request.
        TaskRunner onLoaded = new TaskRunner(20, this, nextId);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        Objects.requireNonNull(toastReporter);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        // doFinally runs loadAction once, after success, after error or on disposal.
        Single scope = single.doFinally(loadAction);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onLoaded, onError);
        // In the inner catch, throwIfFatal rethrows fatal errors, and any other non-NPE throwable
        // becomes a NullPointerException with the throwable as its cause. The outer catch rethrows
        // NPEs unchanged, so that wrapped exception passes straight through. wrapFailure therefore
        // only sees non-NPE failures from as(converter) and fatal errors rethrown by throwIfFatal.
        try {
            SingleSubscribeProxy scopedObserver = (SingleSubscribeProxy) scope.as(converter);
            try {
                scopedObserver.subscribe(observer);
                return;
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

    @Override
    public final int getInsetViewId() {
        return R.id.status_bar_space;
    }

    @Override
    public final int getToolbarId() {
        return R.id.title_bar;
    }
}
