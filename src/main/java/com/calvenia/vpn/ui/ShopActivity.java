/*
 * Shows a shop screen whose pages sit in a ViewPager2 that changes only when the time or traffic
 * tab frame is tapped, plus a link that opens the order screen. initView binds the views and
 * attaches a ShopPagerAdapter and a ShopPageCallback. It then reads the shop flags from the cached
 * API config and passes the chosen type to setShopType. setShopType sets the visibility of the tab
 * container and the pager and then refreshes the adapter. onClick hands each click to
 * ClickDispatcher, and onThrottleClick routes it by view id.
 */
package com.calvenia.vpn.ui;

import com.calvenia.vpn.R;
import core.EventBusProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseToolbarActivity;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.ui.order.OrderActivity;

import common.ThrottleClickListener;

import store.ConfigManager;

import core.AppRuntime;

import navigation.Navigator;

import screens.ShopPageCallback;
import screens.ShopPagerAdapter;

public class ShopActivity extends BaseToolbarActivity implements ThrottleClickListener {
    public TextView orderButton;
    public TextView timeTabView;
    public TextView timeTabSubView;
    public TextView trafficTabView;
    public TextView trafficTabSubView;
    public ConstraintLayout shopContainer;
    public FrameLayout timeTabFrame;
    public FrameLayout trafficTabFrame;

    public ViewPager2 tabPager;
    public ShopPagerAdapter tabAdapter;

    /**
     * Starts at 1, so a first setShopType(1) returns at the equality check. It then changes no
     * visibility, does not adjust the pager and does not notify the adapter, and the layout's own
     * initial state stays.
     */
    public int currentShopType = 1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shop;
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
        orderButton = findViewById(R.id.tv_order_link);
        shopContainer = findViewById(R.id.shop_tab_container);
        timeTabFrame = findViewById(R.id.fl_time_tab);
        trafficTabFrame = findViewById(R.id.fl_traffic_tab);
        timeTabView = findViewById(R.id.tv_time_tab);
        timeTabSubView = findViewById(R.id.tv_time_tab_sub);
        trafficTabView = findViewById(R.id.tv_traffic_tab);
        trafficTabSubView = findViewById(R.id.tv_traffic_tab_sub);

        tabPager = findViewById(R.id.shop_pager);
        tabAdapter = new ShopPagerAdapter(this, this, 0);
        tabPager.setUserInputEnabled(false); // 禁用用户滑动，通过点击切换
        tabPager.setAdapter(tabAdapter);
        tabPager.registerOnPageChangeCallback(new ShopPageCallback(this));

        orderButton.setOnClickListener(this);
        timeTabFrame.setOnClickListener(this);
        trafficTabFrame.setOnClickListener(this);

        EventBusProvider.getInstance();
        // The value is null when no config is cached, and that case falls through to
        // setShopType(0) below.
        ConfigBean configBean = (ConfigBean) ConfigManager.apiConfig().value;
        if (configBean != null) {
            ConfigBean.ShopBean shop = configBean.getShop();
            // If neither flag is set, the code skips this branch and also ends at type 0.
            if (shop.isTime() || shop.isTraffic()) {
                // Type 1 means both kinds, 2 time only and 3 traffic only. For example, time=true
                // and traffic=false gives 2, and time=false and traffic=true gives 3.
                setShopType((shop.isTime() && shop.isTraffic()) ? 1 : shop.isTime() ? 2 : 3);
                return;
            }
        }
        setShopType(0);
    }

    /**
     * Maps the type to what is shown: 0 hides both the tab container and the pager, 1 shows both,
     * and 2 or 3 hide the tabs but keep the pager. Any other value is only logged as an error.
     */
    public final void setShopType(int shopType) {
        // Returning here also skips notifyDataSetChanged, so repeating the same type does not
        // rebuild the pages.
        if (currentShopType == shopType) {
            return;
        }
        currentShopType = shopType;
        switch (currentShopType) {
            case 0:
                shopContainer.setVisibility(View.GONE);
                tabPager.setVisibility(View.GONE);
                break;
            case 1:
                shopContainer.setVisibility(View.VISIBLE);
                tabPager.setVisibility(View.VISIBLE);
                utils.StringUtils.adjustPager(tabPager, 11);
                break;
            case 2:
            case 3:
                shopContainer.setVisibility(View.GONE);
                tabPager.setVisibility(View.VISIBLE);
                utils.StringUtils.adjustPager(tabPager, 12);
                break;
            default:
                locator.ServiceLocator.get(logging.LogProvider.class).error("ShopActivity", "Wrong shop type: " + currentShopType);
                break;
        }
        // Runs for every changed type, including unknown ones, and always after currentShopType
        // has been updated.
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        click.ClickDispatcher.dispatch(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_order_link) {
            // The order screen is started from whatever activity is on top, using the application
            // context for the intent.
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppRuntime.getContext(), OrderActivity.class);
            navigator.start(AppRuntime.getTopActivity(), intent, null);
        } else if (vid == R.id.fl_time_tab) {
            // Page 0 belongs to the time tab. Passing false jumps there without a scroll
            // animation, in line with swiping being disabled.
            tabPager.setCurrentItem(0, false);
        } else if (vid == R.id.fl_traffic_tab) {
            // Page 1 belongs to the traffic tab.
            tabPager.setCurrentItem(1, false);
        }
    }
}
