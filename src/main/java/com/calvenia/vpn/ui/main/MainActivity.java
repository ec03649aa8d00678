/*
 * Hosts the main screen: a ViewPager2 that the user cannot swipe, driven by four bottom navigation
 * buttons, where the first, third and fourth select pages 0, 1 and 2 and the second goes to
 * ShopClickListener. A requested tab index and an IndexParamHome are read from intent extras into
 * pendingIndex and pendingParamHome, first in onReadArguments and again in onNewIntent. Each is
 * applied once and then cleared; the home parameter is applied only while pendingCallbackRef still
 * holds a live HomeFragment. Event bus subscriptions start at the end of initView and end in
 * onUnregisterListeners. Logout events move the pager off page 1, and unread-count events redraw
 * the badge.
 */
package com.calvenia.vpn.ui.main;

import web.BackPressHandler;

import manager.AccountManager;
import manager.UnreadCounter;

import app.auth.AuthRepository;
import app.auth.RouteController;
import app.auth.UserInfoMapper;

import events.LogoutEvent;
import events.UnreadNumChangedEvent;

import base.BaseActivity;

import pager.MainPagerAdapter;
import app.home.HomeFragment;
import app.home.MainPageChangeListener;
import app.home.MainTabClickListener;
import app.home.ShopClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleCompat;
import androidx.core.os.ParcelCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.calvenia.vpn.R;

import util.StringFormatter;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面Activity，底部导航栏 + ViewPager2容器
 */
public class MainActivity extends BaseActivity {

    /** Intent extras key：目标Tab索引 */
    public static final String INDEX_KEY = StringFormatter.concat(MainActivity.class.getName(), ".index");

    /** Intent extras key：首页参数 */
    public static final String PARAM_HOME_KEY = StringFormatter.concat(MainActivity.class.getName(), ".indexParamHome");

    /** ViewPager2视图 */
    public ViewPager2 viewPager;

    /** 第一个Tab导航View */
    public ConstraintLayout firstNavLayout;

    /** 第二个Tab导航View */
    public ConstraintLayout secondNavLayout;

    /** 第三个Tab导航View */
    public ConstraintLayout thirdNavLayout;

    /** 第四个Tab导航View */
    public ConstraintLayout fourthNavLayout;

    /** 第一个Tab图标View */
    public ImageView firstNavIcon;

    /** 第二个Tab图标View */
    public ImageView secondNavIcon;

    /** 第三个Tab图标View */
    public ImageView thirdNavIcon;

    /** 第四个Tab图标View */
    public ImageView fourthNavIcon;

    /** 第一个Tab文字View */
    public TextView firstNavText;

    /** 第二个Tab文字View */
    public TextView secondNavText;

    /** 第三个Tab文字View */
    public TextView thirdNavText;

    /** 未读消息红点View */
    public TextView unreadBadge;

    /** 待应用的Tab索引 */
    public Integer pendingIndex;

    /** 待应用的首页参数 */
    public IndexParamHome pendingParamHome;

    /** 首页Fragment的弱引用 */
    public WeakReference<HomeFragment> pendingCallbackRef;

    /**
     * 创建带参数的Intent Bundle
     *
     * @return 参数Bundle
     */
    public static Bundle createArguments() {
        Bundle bundle = new Bundle();
        // Callers get tab 0 plus a default IndexParamHome, whose autoOpen is true, so the home
        // page is asked to auto-open.
        bundle.putInt(INDEX_KEY, 0);

        IndexParamHome home = new IndexParamHome();
        bundle.putParcelable(PARAM_HOME_KEY, home);

        return bundle;
    }

    @Override
    public final boolean onReadArguments(@Nullable Bundle savedInstanceState) {
        if (!super.onReadArguments(savedInstanceState)) {
            return false;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so any non-null extras bundle sets
            // pendingIndex to at least 0.
            pendingIndex = bundle.getInt(INDEX_KEY);
            // This is null when the extras carry no home parameter, and applyPendingParamHome then
            // does nothing.
            pendingParamHome = BundleCompat.getParcelable(bundle, PARAM_HOME_KEY,
                IndexParamHome.class);
        }
        return true;
    }

    @Override
    public final void onUnregisterListeners() {
        // This mirrors the two register calls at the end of initView, so both buses stop
        // delivering events to this activity.
        UserInfoMapper.getInstance().getEventBus().unregister(this);
        AuthRepository.getInstance().getEventBus().unregister(this);
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        viewPager = findViewById(R.id.view_pager);

        firstNavLayout = findViewById(R.id.layout_first_button);
        firstNavIcon = findViewById(R.id.iv_first_icon);
        firstNavText = findViewById(R.id.tv_first_text);

        secondNavLayout = findViewById(R.id.layout_second_button);
        secondNavIcon = findViewById(R.id.iv_second_icon);
        secondNavText = findViewById(R.id.tv_second_text);

        thirdNavLayout = findViewById(R.id.layout_third_button);
        thirdNavIcon = findViewById(R.id.iv_third_icon);
        thirdNavText = findViewById(R.id.tv_third_text);
        unreadBadge = findViewById(R.id.tv_unread_badge);

        fourthNavLayout = findViewById(R.id.layout_fourth_button);
        fourthNavIcon = findViewById(R.id.iv_fourth_icon);

        getOnBackPressedDispatcher().addCallback(new BackPressHandler(this, 6));

        firstNavLayout.setOnClickListener(new MainTabClickListener(this, 0));
        secondNavLayout.setOnClickListener(new ShopClickListener());
        thirdNavLayout.setOnClickListener(new MainTabClickListener(this, 1));
        fourthNavLayout.setOnClickListener(new MainTabClickListener(this, 2));

        // Swiping is turned off, so pages change only through setCurrentItem calls from tab
        // clicks, the logout handler and pending indexes.
        viewPager.setUserInputEnabled(false);

        MainPagerAdapter adapter = new MainPagerAdapter(this, this, 1);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new MainPageChangeListener(this));

        // This runs after setAdapter, so the requested index is applied to a pager that already
        // has its pages.
        applyPendingIndex();
        refreshUnreadBadge();

        // Registration comes last so that event handlers, which use viewPager and unreadBadge,
        // never run before those views are bound.
        UserInfoMapper.getInstance().getEventBus().register(this);
        AuthRepository.getInstance().getEventBus().register(this);
    }

    /**
     * 应用待处理的Tab索引
     */
    public final void applyPendingIndex() {
        // A null value means no request is pending. The field is cleared afterwards so that a
        // later call does not jump back to the same tab, and the page is changed without animation
        // only if it differs.
        if (pendingIndex != null) {
            if (viewPager.getCurrentItem() != pendingIndex) {
                viewPager.setCurrentItem(pendingIndex, false);
            }
            pendingIndex = null;
        }
    }

    /**
     * 应用待处理的首页参数
     */
    public final void applyPendingParamHome() {
        // If the parameter or the fragment is missing, it returns early without clearing the
        // parameter, so a later call can still apply it.
        if (pendingParamHome == null || pendingCallbackRef == null) {
            return;
        }
        HomeFragment fragment = pendingCallbackRef.get();
        if (fragment == null) {
            return;
        }
        // When autoOpen is set, AccountManager is asked to refresh and its refreshing flag is
        // passed to the home fragment's setRefreshing.
        if (pendingParamHome.autoOpen) {
            RouteController.getInstance().getClass();
            AccountManager.getInstance().refresh();
            RouteController.getInstance().getClass();
            boolean isConnected = AccountManager.getInstance().refreshing;
            fragment.setRefreshing(isConnected);
        }
        // The parameter is cleared only after it has been handled against a live fragment.
        pendingParamHome = null;
    }

    /**
     * 刷新未读消息红点
     */
    public final void refreshUnreadBadge() {
        UserInfoMapper.getInstance().getClass();
        // For example, a count of 5 shows "5", 150 shows "99+", and 0 or a negative count hides
        // the badge.
        int unread = UnreadCounter.getInstance().count;
        if (unread > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 退出登录事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // Page 1 is the one the third nav button selects. On logout the pager jumps from it to
        // page 0 without animation, and any other page is left alone.
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * 未读消息数变化事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUnreadNumChanged(UnreadNumChangedEvent event) {
        // The MAIN thread mode makes EventBus call this on the main thread, so the badge view can
        // be updated directly.
        refreshUnreadBadge();
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final int getTitleId() {
        return R.id.tv_title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager.NoticeManager.instance.showNext();    // pop-up notices that came while another screen was on top
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.NoticeManager.instance.dismissShown();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first launched the
        // activity, and the new extras below would be lost.
        this.setIntent(intent);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pendingIndex = bundle.getInt(INDEX_KEY);
            pendingParamHome = BundleCompat.getParcelable(bundle, PARAM_HOME_KEY,
                IndexParamHome.class);

            // Views already exist at this point, so the requests are applied at once instead of
            // waiting for initView.
            applyPendingIndex();
            applyPendingParamHome();
        }
    }

    /**
     * 首页参数Parcelable类
     */
    public static class IndexParamHome implements Parcelable {

        /** 首页参数标志 */
        public final boolean autoOpen;

        /** 默认构造函数 */
        public IndexParamHome() {
            // The default is true, so an IndexParamHome built with no Parcel always asks for
            // auto-open.
            this.autoOpen = true;
        }

        /** Parcelable构造函数 */
        public IndexParamHome(Parcel in) {
            // This reads back the single boolean that writeToParcel writes, so the read order must
            // match the write order.
            this.autoOpen = ParcelCompat.readBoolean(in);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(@NonNull Parcel out, int flags) {
            ParcelCompat.writeBoolean(out, autoOpen);
        }

        /** Parcelable.Creator实现 */
        public static final Creator<IndexParamHome> CREATOR = new IndexParamHomeCreator();
    }
}
