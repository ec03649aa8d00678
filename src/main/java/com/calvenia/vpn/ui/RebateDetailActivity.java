/*
 * Shows a paged list of rebate log entries in a RecyclerView inside a SmartRefreshLayout. initView
 * attaches the header, footer and one RefreshListener each for refresh and load-more, then calls
 * autoRefresh to start loading at once. loadRebateLogs posts to the rebateLogs endpoint, and a
 * TaskRunner receives the RebateLogsBean on the main thread. Errors go to ToastReporter. The chain
 * is wrapped in a FinallyObserver carrying RebateLoadEndAction and is disposed at ON_DESTROY.
 */
package com.calvenia.vpn.ui;

import requests.ApiRequest;
import app.core.TaskRunner;
import callbacks.RebateLoadEndAction;
import uihelpers.RebateAdapter;
import uihelpers.RefreshListener;
import app.dispatch.ActionDispatcher;
import app.plan.ui.ItemSpacingDecoration;

import sources.Completion;
import core.SingleTask;
import lifecyclescope.ScopedObserver;

import operators.DisposableObserver;
import operators.FinallyObserver;

import header.RefreshHeaderView;
import footer.RefreshFooterView;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.RebateLogsBean;
import com.calvenia.vpn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import support.ExceptionUtils;

import java.util.HashMap;

import report.ToastReporter;
import mainthread.MainThread;
import locator.ServiceLocator;
import scope.ScopeConverter;
import tools.StringUtils;
import app.auth.UserInfoMapper;
import base.BaseActivity;

public class RebateDetailActivity extends BaseActivity {

    public static final int START_INDEX = 0;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public RebateAdapter adapter;

    @Override
    public final int getTitleId() {
        return R.id.rebate_details;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rebate_detail;
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.my_recycle_view);

        refreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        refreshLayout.setRefreshFooter(new RefreshFooterView(this));
        // Refresh and load-more each get their own RefreshListener instance.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new RefreshListener(this));
        adapter = new RebateAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Items are stacked vertically in normal order, with an ItemSpacingDecoration between
        // them.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this, 6));
        recyclerView.setAdapter(adapter);
        // autoRefresh starts a refresh animation and fires the refresh listener right after setup,
        // so the first page loads without user action.
        refreshLayout.autoRefresh();
    }

    /**
     * A null lastId leaves last_id out of the request. Otherwise the id is sent as last_id. The
     * page size is always 20. The same lastId goes to TaskRunner as well.
     */
    public final void loadRebateLogs(Long lastId) {
        UserInfoMapper.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        if (lastId != null) {
            params.put("last_id", lastId);
        }
        // With no lastId, the request sends only num=20; with lastId 57, it sends last_id=57 and
        // num=20.
        params.put("num", 20);
        ApiRequest request = new ApiRequest("/api/user/agent/rebateLogs");
        request.params = params;
        // The response is parsed into RebateLogsBean and observed on the main thread, so the
        // callbacks may touch views.
        SingleTask task = request.asSingle(RebateLogsBean.class).observeOn(MainThread.scheduler());
        RebateLoadEndAction finishAction = new RebateLoadEndAction(this, 14);
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        ScopeConverter converter = StringUtils.autoDisposable(
                AndroidLifecycleScopeProvider.from(getLifecycle(), event));
        // Code 21 and this activity go to TaskRunner along with lastId.
        TaskRunner onLoaded = new TaskRunner(21, this, lastId);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        Completion scope = (Completion) converter.scope;
        DisposableObserver observer = new DisposableObserver(onLoaded, onError);
        // Subscribes directly; unexpected failures are rethrown as NullPointerException.
        try {
            // The outer try also catches failures while building the ScopedObserver, and wraps
            // them through ExceptionUtils.toNullPointer.
            ScopedObserver scopedObserver = new ScopedObserver(scope, observer);
            try {
                // FinallyObserver sits outermost, so RebateLoadEndAction wraps the scoped
                // observer, and the ON_DESTROY scope sits inside it.
                task.subscribeActual(new FinallyObserver(scopedObserver, finishAction));
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown as they are, and only
                // other throwables become a NullPointerException carrying them as the cause.
                io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionUtils.toNullPointer(e, "subscribeActual failed", e);
        }
    }
}
