/*
 * Shows a server list screen with two RecyclerViews over the same screen: a two-column grid backed
 * by PackageAdapter and a vertical list backed by LinearAdapter. Each gets its own
 * ItemClickHandler code. The connect button, node selector and action button send clicks through
 * onClick to ClickDispatcher. onThrottleClick then acts on state read from the inherited
 * viewModel, cast to ServerListViewModel. A ServerListBinder is built from this activity once
 * every view and adapter field is set.
 */
package com.calvenia.vpn.ui.serverlist;

import app.dispatch.PackageAdapter;
import servers.LinearAdapter;
import servers.LayoutKind;
import servers.ItemClickHandler;
import servers.ServerListViewModel;

import manager.ConnectionManager;

import app.auth.RouteController;

import base.BaseListActivity;

import click.ClickDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.R;

import common.ThrottleClickListener;

import vpn.SelectedItem;
import vpn.VpnController;

import section.ListSection;

import app.payment.ui.NodeListDialog;

import tools.StringUtils;

import decoration.ItemSpacing;

import metrics.DensityUtils;

/**
 * 节点列表页面
 */
public class ServerListActivity extends BaseListActivity
    implements ThrottleClickListener {

    public static final int DEFAULT_VALUE = 0;

    /** 连接按钮 */
    public ConstraintLayout connectButton;

    /** 节点选择View */
    public ConstraintLayout nodeSelector;

    /** 进度条 */
    public ProgressBar progressBar;

    /** 连接图标 */
    public ImageView connectIcon;

    /** 选中节点图标 */
    public ImageView nodeIcon;

    /** 操作按钮 */
    public ImageView actionButton;

    /** 第一个文字 */
    public TextView firstLabel;

    /** 第二个文字 */
    public TextView secondLabel;

    /** 网格列表 */
    public RecyclerView gridView;

    /** 竖直列表 */
    public RecyclerView listView;

    /** 网格适配器 */
    public PackageAdapter gridAdapter;

    /** 竖直适配器 */
    public LinearAdapter listAdapter;

    /** 网格视图区域 */
    public ListSection gridSection;

    /** 竖直视图区域 */
    public ListSection listSection;

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        connectButton = findViewById(R.id.layout_connect_button);

        progressBar = findViewById(R.id.progress_bar);
        connectIcon = findViewById(R.id.iv_connect_icon);
        firstLabel = findViewById(R.id.tv_first_label);

        nodeSelector = findViewById(R.id.layout_node_selector);
        nodeIcon = findViewById(R.id.iv_node_icon);
        secondLabel = findViewById(R.id.tv_second_label);
        gridView = findViewById(R.id.rv_grid);
        listView = findViewById(R.id.rv_list);
        actionButton = findViewById(R.id.iv_action_button);

        // 设置图标圆角
        StringUtils.setCornerRadius(nodeIcon, 6.0F);

        // 设置网格视图
        gridAdapter = new PackageAdapter(R.layout.item_server_grid, 0, null);
        gridAdapter.setLayoutKind(new LayoutKind(0));
        gridAdapter.itemClickHandler = new ItemClickHandler(this, 6);
        // Removing the item animator makes item updates redraw in place, with no default change
        // animation.
        gridView.setItemAnimator(null);
        gridView.setLayoutManager(new GridLayoutManager(this, 2));
        // Two spacing values of 12 dp each are passed for the grid items.
        gridView.addItemDecoration(new ItemSpacing(
            DensityUtils.dp(12.0F), DensityUtils.dp(12.0F)));
        gridView.setAdapter(gridAdapter);

        // 设置竖直列表
        listAdapter = new LinearAdapter();
        listAdapter.setLayoutKind(new LayoutKind(1));
        // The grid uses handler code 6 and the list uses code 7, so one handler class can tell the
        // two click sources apart.
        listAdapter.itemClickHandler = new ItemClickHandler(this, 7);
        listView.setItemAnimator(null);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(listAdapter);

        connectButton.setOnClickListener(this);
        nodeSelector.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        // This comes last in initView, so every view and adapter field is already assigned when
        // the binder receives the activity.
        new servers.ServerListBinder(this);
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    /**
     * 1. 点击连接按钮：按当前状态切换连接
     * 2. 点击节点选择View：展示选择节点弹窗
     * 3. 点击操作按钮：调用 VpnController
     */
    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_connect_button) {
            // Only two states act: state 1 calls switchConnection(false) and state 4 calls
            // switchConnection(true). Any other state returns without action, so clicks in other
            // states do nothing.
            int state = ((ServerListViewModel) viewModel).state;
            boolean disconnected;
            ConnectionManager connManager;
            if (state == 1) {
                RouteController.getInstance().getClass();
                connManager = ConnectionManager.getInstance();
                disconnected = false;
            } else if (state == 4) {
                RouteController.getInstance().getClass();
                connManager = ConnectionManager.getInstance();
                disconnected = true;
            } else {
                return;
            }
            connManager.switchConnection(disconnected);
        } else if (id == R.id.layout_node_selector) {
            // When no server is selected the value is null, and the dialog is opened with a null
            // current value.
            SelectedItem selectedItem = (SelectedItem) ((ServerListViewModel) viewModel).selectedServer.getValue();
            NodeListDialog dialog = new NodeListDialog(this,
                selectedItem == null ? null : selectedItem.value);
            // The dialog's choice is sent back through an ItemClickHandler with code 5, which
            // keeps it apart from the grid and list clicks.
            dialog.callback = new ItemClickHandler(this, 5);
            dialog.show();
        } else if (id == R.id.iv_action_button) {
            VpnController.getInstance().refresh();
        }
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_server_list;
    }

    @Override
    public final int getTitleId() {
        return R.id.tv_title;
    }
}
