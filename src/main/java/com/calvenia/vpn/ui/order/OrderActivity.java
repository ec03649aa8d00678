/*
 * Shows an order screen with two tabs over a ViewPager2 filled by OrderPagerAdapter, and
 * OrderPageChangeListener follows its page changes. Both tab layouts send clicks to this
 * activity's onClick, which hands them to ClickDispatcher. The throttled handler onThrottleClick
 * then maps the clicked view's id to page 0 or 1.
 */
package com.calvenia.vpn.ui.order;

import click.ClickDispatcher;

import base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenia.vpn.R;

import common.ThrottleClickListener;

import orders.OrderPageChangeListener;
import orders.OrderPagerAdapter;

/**
 * 套餐订单容器，包含两个Tab
 * 使用 ClickDispatcher 分发 Tab 切换点击
 */
public class OrderActivity extends BaseActivity
    implements ThrottleClickListener {

    /** ViewPager2视图 */
    public ViewPager2 viewPager;

    /** 第一个Tab容器 */
    public ConstraintLayout firstTabLayout;

    /** 第二个Tab容器 */
    public ConstraintLayout secondTabLayout;

    /** 第一个Tab文本 */
    public TextView firstTabText;

    /** 第二个Tab文本 */
    public TextView secondTabText;

    /** 第一个Tab下划线指示条 */
    public View firstTabIndicator;

    /** 第二个Tab下划线指示条 */
    public View secondTabIndicator;

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        firstTabLayout = findViewById(R.id.btn_first_layout);
        firstTabText = findViewById(R.id.tv_first_tab);
        firstTabIndicator = findViewById(R.id.rv_first_indicator);

        secondTabLayout = findViewById(R.id.btn_second_layout);
        secondTabText = findViewById(R.id.tv_second_tab);
        secondTabIndicator = findViewById(R.id.rv_second_indicator);

        viewPager = findViewById(R.id.order_view_pager);

        // The same activity is passed to the adapter and to the page-change listener, so both work
        // against this screen's views.
        OrderPagerAdapter adapter = new OrderPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(
            new OrderPageChangeListener(this)
        );

        // Both tabs share one listener, and the clicked view's id alone decides which page is
        // shown.
        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);
    }

    /**
     * 通过 ClickDispatcher 分发点击事件
     */
    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public final int getTitleId() {
        return R.id.tv_title;
    }

    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_first_layout) {
            // The one-argument setCurrentItem scrolls smoothly to the page. Ids other than the two
            // tab layouts are ignored.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.btn_second_layout) {
            viewPager.setCurrentItem(1);
        }
    }
}
