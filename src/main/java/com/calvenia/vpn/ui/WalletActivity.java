/*
 * Shows the user's wallet balances with links to the balance details and the withdraw screen. Each
 * onResume requests the balance endpoint and delivers the result on the main thread to an
 * ActionDispatcher bound to this activity. Errors go to the toast reporter. Each request is
 * disposed at the next ON_PAUSE, so every return to the screen starts a fresh load. Clicks are
 * handed to ClickDispatcher, and onThrottleClick routes them by view id.
 */
package com.calvenia.vpn.ui;

import com.calvenia.vpn.R;
import app.core.TaskRequest;

import app.auth.UserInfoMapper;

import app.dispatch.ActionDispatcher;

import app.util.MultiHolder;

import navigation.Navigator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import base.BaseToolbarActivity;

import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import common.ThrottleClickListener;
import common.StringFormatter;

import core.AppRuntime;

import io.reactivex.Single;

import report.ToastReporter;

import com.uber.autodispose.SingleSubscribeProxy;

import mainthread.MainThread;

import com.uber.autodispose.AutoDisposeConverter;

import locator.ServiceLocator;

public class WalletActivity extends BaseToolbarActivity implements ThrottleClickListener {
    public TextView balanceView;
    public TextView frozenBalanceView;
    public TextView withdrawnView;
    public Button withdrawButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public final int getToolbarId() {
        return R.id.title_bar;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        balanceView = findViewById(R.id.tv_balance);
        frozenBalanceView = findViewById(R.id.tv_frozen_balance);
        withdrawnView = findViewById(R.id.tv_withdrawn);
        withdrawButton = findViewById(R.id.btn_submit);

        // The balance text is clickable and opens the balance details screen.
        balanceView.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Load information
        UserInfoMapper.getInstance();
        // Because the balance is reloaded on every resume, coming back from the withdraw screen
        // fetches it again.
        Single source = new TaskRequest("/api/user/account/balance").get(BalanceBean.class).observeOn(MainThread.scheduler());
        AutoDisposeConverter converter = com.uber.autodispose.AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_PAUSE));
        ActionDispatcher onSuccess = new ActionDispatcher(this, 4);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        SingleSubscribeProxy scope = (SingleSubscribeProxy) source.as(converter);
        MultiHolder observer = new MultiHolder(onSuccess, onError);
        // A NullPointerException from subscribe is rethrown as is, and any other Throwable is
        // wrapped by StringFormatter.wrapFailure.
        try {
            scope.subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    @Override
    public void onClick(View v) {
        click.ClickDispatcher.dispatch(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_balance) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppRuntime.getContext(), BalanceDetailActivity.class);
            navigator.start(AppRuntime.getTopActivity(), intent, null);
        } else if (vid == R.id.btn_submit) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppRuntime.getContext(), WithdrawActivity.class);
            navigator.start(AppRuntime.getTopActivity(), intent, null);
        }
    }
}
