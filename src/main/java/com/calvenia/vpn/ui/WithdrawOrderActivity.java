/*
 * Lists withdrawal orders in a RecyclerView under a SmartRefreshLayout. A footer is installed, but
 * only a refresh listener is registered. WithdrawOrderListener instances serve as the refresh
 * listener and as the adapter's listener for the copy and status views inside each row. The last
 * step of initView triggers an automatic refresh, which starts the first load.
 */
package com.calvenia.vpn.ui;

import com.calvenia.vpn.R;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseToolbarActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import footer.RefreshFooterView;

import header.RefreshHeaderView;

import screens.WithdrawOrderListener;
import screens.WithdrawOrderAdapter;

import app.plan.ui.ItemSpacingDecoration;

public class WithdrawOrderActivity extends BaseToolbarActivity {
    public WithdrawOrderAdapter orderAdapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public static final int FIRST_PAGE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdraw_order;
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
        // No load-more listener is set here, so only pull-to-refresh goes to
        // WithdrawOrderListener.
        refreshLayout.setOnRefreshListener(new WithdrawOrderListener(this));

        orderAdapter = new WithdrawOrderAdapter(this);
        // Clicks on these two child views in each row go to childClickListener.
        int[] ids = {R.id.tv_order_copy, R.id.iv_order_status};
        for (int i = 0; i < ids.length; i++) {
            orderAdapter.childClickIds.add(ids[i]);
        }
        // A separate listener instance receives the child clicks registered just above.
        orderAdapter.childClickListener = new WithdrawOrderListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this, 8));
        recyclerView.setAdapter(orderAdapter);

        // autoRefresh enters the refreshing state programmatically, so the first load goes through
        // the same listener as a manual pull.
        refreshLayout.autoRefresh();
    }
}
