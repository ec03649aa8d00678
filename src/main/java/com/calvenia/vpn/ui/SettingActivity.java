/*
 * Settings screen with rows for passwords, battery optimization, theme, access control, speed test
 * and more, plus a fake-ip toggle. initView binds the rows, then syncs the toggle with the stored
 * enhanced mode and the password rows with the config flag and the session user. Two event buses
 * keep both in step afterwards through the @Subscribe methods, which are registered and
 * unregistered in the listener hooks. Row clicks go through ClickDispatcher to onThrottleClick,
 * which starts other screens, asks the system for a battery exemption, opens the theme dialog or
 * runs a timed speed test.
 */
package com.calvenia.vpn.ui;

import events.EnhancedModeChangedEvent;
import events.SelfInfoChangedEvent;

import store.AppInfoStore;
import store.ConfigManager;
import store.SessionStore;

import core.EventBusProvider;
import app.auth.InstanceCreator;
import app.auth.RouteController;
import app.auth.UserInfoMapper;

import base.BaseActivity;

import dispatch.IndexedConsumer;
import dispatch.SettingCallback;

import sheets.ThemeModeDialog;

import listener.IndexedToggleListener;

import theme.ThemeMode;

import theme.ThemeManager;

import tracker.ActivityTracker;

import click.ClickDispatcher;

import locator.ServiceLocator;

import navigation.Navigator;

import report.ToastReporter;

import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.uikit.view.IosLikeToggleButton;
import com.calvenia.vpn.R;

import functions.EndLoadingAction;
import common.StringFormatter;
import common.ThrottleClickListener;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements ThrottleClickListener {

    public static final int REQUEST_CODE_NONE = 0;

    /*---- fields -----------------------------------------------------------------------------------------------------*/

    public ConstraintLayout setPasswordRow;
    public ConstraintLayout changePasswordRow;
    public ConstraintLayout batteryOptimizationRow;
    public ConstraintLayout themeRow;
    public ConstraintLayout accessControlRow;

    public ConstraintLayout speedTestRow;

    public ConstraintLayout moreRow;

    public IosLikeToggleButton fakeIpToggle;
    public TextView themeText;

    /**
     * Set from the config in initView; while it is false, both password rows stay hidden whatever
     * the user info says.
     */
    public boolean accountLogin;

    /*---- fields -----------------------------------------------------------------------------------------------------*/

    public ThemeManager themeManager;

    /**
     * Registered as a field initializer so it exists before the activity starts, as AndroidX
     * requires; results from AccessControlPackageActivity go to SettingCallback.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> accessControlLauncher =

            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SettingCallback(this));

    @Override
    public final boolean onReadArguments(Bundle savedInstanceState) {
        if (!super.onReadArguments(savedInstanceState)) {
            return false;
        }
        // initView and the theme row both read themeManager, so anything that uses it before this
        // point would find it null.
        themeManager = new ThemeManager(this);
        return true;
    }

    @Override
    public final void onRegisterListeners() {
        // Both buses deliver to this activity's @Subscribe methods; onUnregisterListeners removes
        // it from the same two buses, and the two hooks have to stay paired.
        UserInfoMapper.getInstance().getEventBus().register(this);
        RouteController.getInstance().getEventBus().register(this);
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final int getTitleId() {
        return R.id.title_text;
    }


    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        this.setPasswordRow = this.findViewById(R.id.set_password_row);
        this.changePasswordRow = this.findViewById(R.id.change_password_row);
        this.batteryOptimizationRow = this.findViewById(R.id.battery_optimization_row);
        this.fakeIpToggle = this.findViewById(R.id.fake_ip_toggle);
        this.themeRow = this.findViewById(R.id.theme_mode_row);
        this.themeText = this.findViewById(R.id.theme_mode_selected);
        this.accessControlRow = this.findViewById(R.id.access_control_row);
        speedTestRow = findViewById(R.id.speed_test_row);
        this.moreRow = this.findViewById(R.id.more_row);

        // The battery row is always shown and the more row is hidden, although the more row keeps
        // its click listener.
        batteryOptimizationRow.setVisibility(View.VISIBLE);
        moreRow.setVisibility(View.GONE);

        this.setPasswordRow.setOnClickListener(this);
        this.changePasswordRow.setOnClickListener(this);
        batteryOptimizationRow.setOnClickListener(this);
        fakeIpToggle.setToggleChangedListener(new IndexedToggleListener(21));
        themeRow.setOnClickListener(this);
        this.accessControlRow.setOnClickListener(this);
        speedTestRow.setOnClickListener(this);
        this.moreRow.setOnClickListener(this);

        EventBusProvider.getInstance();
        ConfigBean configBean = (ConfigBean) ConfigManager.apiConfig().value;
        // A missing config counts as account login being off, which hides both password rows.
        accountLogin = configBean != null && configBean.isIs_account_login();
        UserInfoMapper.getInstance();
        // Uses the user info already held in the session; later changes arrive through
        // onSelfInfoChanged.
        updateSetPasswordVisibility((InfoBean) SessionStore.getInstance().userInfo);
        RouteController.getInstance();
        // The toggle changes only when its state differs, so repeated syncs from here and from
        // onEnhancedModeChanged do not redraw it; any mode other than "fake-ip" turns it off.
        if (AppInfoStore.getInstance().appInfo.getEnhancedMode().equals("fake-ip")) {
            if (!fakeIpToggle.toggled) {
                fakeIpToggle.toggled = true;
                fakeIpToggle.updateToggle(true);
            }
        } else {
            if (fakeIpToggle.toggled) {
                fakeIpToggle.toggled = false;
                fakeIpToggle.updateToggle(false);
            }
        }
        showThemeMode(themeManager.getThemeMode());
    }

    @Override
    public final void onUnregisterListeners() {

        UserInfoMapper.getInstance().getEventBus().unregister(this);
        RouteController.getInstance().getEventBus().unregister(this);
    }


    /**
     * 展示主题模式文案
     *
     * @param theme 主题模式
     */
    public final void showThemeMode(ThemeMode theme) {
        int labelResId;
        // Depends on ThemeMode's declaration order: ordinal 1 shows follow-system, 2 shows light,
        // and every other ordinal, 0 included, shows dark. Reordering the enum changes these
        // labels.
        int themeOrdinal = theme.ordinal();
        if (themeOrdinal == 1) {
            labelResId = R.string.common_template_follow_system;
        } else if (themeOrdinal == 2) {
            labelResId = R.string.common_light_mode;
        } else {
            labelResId = R.string.common_dark_mode;
        }
        themeText.setText(getString(labelResId));
    }


    /**
     * 更新设置密码可见性
     *
     * @param userInfo 用户信息
     */
    public final void updateSetPasswordVisibility(InfoBean userInfo) {
        // Both rows hide when account login is off, there is no user, or the user has neither
        // phone nor email. Otherwise exactly one row shows: change when a password is set, set
        // when not. For example, an empty phone, an email present and no password shows only the
        // set row.
        if (!accountLogin || userInfo == null || (TextUtils.isEmpty(userInfo.getPhone()) && TextUtils.isEmpty(userInfo.getEmail()))) {
            setPasswordRow.setVisibility(View.GONE);
            changePasswordRow.setVisibility(View.GONE);
            return;
        }
        if (userInfo.isSet_password()) {
            setPasswordRow.setVisibility(View.GONE);
            changePasswordRow.setVisibility(View.VISIBLE);
        } else {
            setPasswordRow.setVisibility(View.VISIBLE);
            changePasswordRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // 实际会分发到onThrottleClick(View)方法
        ClickDispatcher.dispatch(this, view);
    }


    // EventBus 回调：处理增强模式变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnhancedModeChanged(EnhancedModeChangedEvent event) {
        // Runs the same sync as initView, on the main thread, for each mode change event.
        if (event.mode.equals("fake-ip")) {
            if (!fakeIpToggle.toggled) {
                fakeIpToggle.toggled = true;
                fakeIpToggle.updateToggle(true);
            }
        } else {
            if (fakeIpToggle.toggled) {
                fakeIpToggle.toggled = false;
                fakeIpToggle.updateToggle(false);
            }
        }
    }

    // EventBus 回调：处理用户信息变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfInfoChanged(SelfInfoChangedEvent userInfo) {
        updateSetPasswordVisibility(userInfo.info);
    }

    @Override
    public void onThrottleClick(View v) {
        final int viewId = v.getId();
        if (viewId == R.id.set_password_row) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(ActivityTracker.getContext(), SetPasswordActivity.class);
            // Screens start from the tracker's top activity and context rather than from this
            // instance; only the access-control row passes a launcher, so only it returns a
            // result.
            navigator.startActivity(ActivityTracker.getTopActivity(), intent, null);
        } else if (viewId == R.id.change_password_row) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(ActivityTracker.getContext(), ChangePasswordActivity.class);
            navigator.startActivity(ActivityTracker.getTopActivity(), intent, null);
        } else if (viewId == R.id.battery_optimization_row) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // A null PowerManager is handled like an exemption that is already granted, and only
            // the info toast is shown.
            if (powerManager == null || powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                ServiceLocator.get(ToastReporter.class).showInfo(R.string.common_allowed_running_in_background);
                return;
            }
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // The request starts only if some activity can handle it; otherwise the click does
            // nothing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (viewId == R.id.theme_mode_row) {
            // The dialog opens on the current mode and reports the choice through a
            // ThemeModeCallback bound to this activity.
            ThemeModeDialog themeModeDialog = new ThemeModeDialog(this, themeManager.getThemeMode());
            themeModeDialog.callback = new app.dispatch.ThemeModeCallback(this);
            themeModeDialog.show();
        } else if (viewId == R.id.access_control_row) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(ActivityTracker.getContext(), AccessControlPackageActivity.class);
            navigator.startActivity(ActivityTracker.getTopActivity(), intent, accessControlLauncher);
        } else if (viewId == R.id.speed_test_row) {
            // Waits 1.5 seconds with the loading hooks around the wait, then hands the tick to
            // SettingCallback, the same callback class used for the access-control result; the
            // wait is disposed if the activity is destroyed first.
            io.reactivex.Single timerSingle = io.reactivex.Single.timer(1500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            io.reactivex.Single mappedSingle = timerSingle.doOnSubscribe(new InstanceCreator(17));
            io.reactivex.Single resultSingle = mappedSingle.doFinally(new EndLoadingAction(0)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            com.uber.autodispose.AutoDisposeConverter scopeConverter = com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle(), androidx.lifecycle.Lifecycle.Event.ON_DESTROY));
            SettingCallback onSuccess = new SettingCallback(this);
            ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
            IndexedConsumer onError = new IndexedConsumer(toastReporter, 6);
            com.uber.autodispose.SingleSubscribeProxy scope = (com.uber.autodispose.SingleSubscribeProxy) resultSingle.as(scopeConverter);
            io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver(onSuccess, onError);
            // A NullPointerException is rethrown unchanged; any other Throwable is wrapped by
            // StringFormatter.wrapNullPointer and thrown.
            try {
                scope.subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw StringFormatter.wrapNullPointer(ex, "subscribeActual failed", ex);
            }
        } else if (viewId == R.id.more_row) {
            // This branch runs only while the row is visible, and initView hides it.
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(ActivityTracker.getContext(), MoreActivity.class);
            navigator.startActivity(ActivityTracker.getTopActivity(), intent, null);
        }
    }
}
