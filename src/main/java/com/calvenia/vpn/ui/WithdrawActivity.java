/*
 * Withdrawal form with an amount field, an address field, a minimum-amount hint taken from the
 * cached config, a submit button and a link to the withdrawal order list. Each resume calls
 * loadWallet. loadWallet cancels the previous wallet request, fetches the wallet and keeps the new
 * observer in pendingRequest; both its outcomes go to WithdrawCallbacks. Submitting checks that
 * the amount is present, numeric and at least the minimum, and that an address is present. It then
 * shows a WithdrawConfirmDialog that carries a WithdrawRequest. submitWithdraw posts the amount to
 * the withdraw endpoint and sends success to WithdrawCallbacks and errors to the toast reporter.
 */
package com.calvenia.vpn.ui;

import com.calvenia.vpn.R;
import app.dispatch.LoadLogsAction;

import app.core.TaskRequest;

import io.reactivex.Single;
import operators.FinallyObserver;
import app.util.MultiHolder;
import io.reactivex.SingleObserver;
import com.uber.autodispose.AutoDispose;

import core.EventBusProvider;
import app.auth.InstanceCreator;
import app.auth.UserInfoMapper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import base.BaseToolbarActivity;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.WalletBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.WithdrawBean;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import functions.EndLoadingAction;
import common.ThrottleClickListener;
import common.StringFormatter;

import store.ConfigManager;

import core.AppRuntime;

import disposables.RequestHandle;

import app.format.NumberFormatter;

import java.util.HashMap;

import report.ToastReporter;

import navigation.Navigator;

import com.uber.autodispose.SingleSubscribeProxy;

import mainthread.MainThread;

import com.uber.autodispose.AutoDisposeConverter;

import screens.WithdrawCallbacks;
import app.dispatch.WithdrawRequest;
import app.dispatch.ActionDispatcher;

import app.payment.ui.WithdrawConfirmDialog;

import locator.ServiceLocator;

import utils.StringUtils;

public class WithdrawActivity extends BaseToolbarActivity implements ThrottleClickListener {
    public EditText amountInput;
    public EditText accountInput;
    public TextView minAmountView;
    public TextView withdrawOrderLink;
    public Button submitButton;
    /**
     * Holds the observer of the latest wallet load, so the next loadWallet can cancel it before
     * starting another.
     */
    public RequestHandle pendingRequest;
    public boolean firstLoad = true;
    /** True once the wallet load shows an address is bound (then a withdrawal is sent directly). */
    public boolean isWalletBound;
    public static final int FIRST_PAGE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public final int getToolbarId() {
        return R.id.title_bar;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        withdrawOrderLink = findViewById(R.id.tv_order_link);

        amountInput = findViewById(R.id.et_amount);
        accountInput = findViewById(R.id.et_address);
        minAmountView = findViewById(R.id.tv_min_amount);
        submitButton = findViewById(R.id.btn_submit);

        withdrawOrderLink.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        EventBusProvider.getInstance();
        final ConfigBean configBean = (ConfigBean) ConfigManager.apiConfig().value;
        // The hint only shows the minimum when it is above 0. A zero or negative minimum, or a
        // missing config, shows the no-minimum text instead.
        if (configBean != null && configBean.getMin_withdraw_amount() > 0) {
            minAmountView.setText(StringUtils.format(getString(R.string.withdraw_min_amount), NumberFormatter.format(configBean.getMin_withdraw_amount(), 2)));
        } else {
            minAmountView.setText(R.string.withdraw_min_none);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadWallet();
    }

    /**
     * The request body holds only the amount; the address is not sent by this method.
     */
    public final void submitWithdraw(double amount) {
        UserInfoMapper.getInstance();
        HashMap map = new HashMap<>();
        map.put("amount", amount);
        TaskRequest request = new TaskRequest("/api/user/account/withdraw");
        request.params = map;
        Single task = request.post(WithdrawBean.class).observeOn(MainThread.scheduler());
        InstanceCreator mapper = new InstanceCreator(17);
        // The subscribe hook and the finally action bracket the request: the first runs as the
        // subscription starts, and the second runs after success, error or disposal.
        Single mapped = task.doOnSubscribe(mapper);
        EndLoadingAction check = new EndLoadingAction(0);
        Single source = mapped.doFinally(check).observeOn(MainThread.scheduler());
        // Scoped to ON_DESTROY, so a withdrawal in flight survives a pause, unlike the balance
        // load on the wallet screen.
        AutoDisposeConverter converter = AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
        WithdrawCallbacks onSuccess = new WithdrawCallbacks(this, 3);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        SingleSubscribeProxy scope = (SingleSubscribeProxy) source.as(converter);
        MultiHolder observer = new MultiHolder(onSuccess, onError);
        try {
            scope.subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
        }
    }

    public final void loadWallet() {
        RequestHandle previous = pendingRequest;
        // Cancelling the earlier handle stops two wallet loads from running at once when the
        // screen resumes repeatedly.
        if (previous != null) {
            previous.cancel();
            pendingRequest = null;
        }

        UserInfoMapper.getInstance();
        Single task = new TaskRequest("/api/user/account/wallet").get(WalletBean.class).observeOn(MainThread.scheduler());
        InstanceCreator mapper = new InstanceCreator(17);
        Single mapped = task.doOnSubscribe(mapper);
        EndLoadingAction check = new EndLoadingAction(0);
        Single source = mapped.doFinally(check).observeOn(MainThread.scheduler());
        // This second finally action is chained after EndLoadingAction and before the lifecycle
        // conversion, so it also runs on disposal.
        LoadLogsAction finallyAction = new LoadLogsAction(this, 16);
        Lifecycle lifecycle = getLifecycle();
        // With no explicit end event, AutoDispose derives the disposal event from the lifecycle
        // state at subscribe time.
        AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(lifecycle);
        AutoDisposeConverter converter = AutoDispose.autoDisposable(provider);
        WithdrawCallbacks onSuccess = new WithdrawCallbacks(this, 0);
        // Errors go to the activity's own callback instead of the toast reporter that
        // submitWithdraw uses.
        WithdrawCallbacks onError = new WithdrawCallbacks(this, 1);
        SingleSubscribeProxy scope = (SingleSubscribeProxy) source.doFinally(finallyAction).as(converter);
        MultiHolder observer = new MultiHolder(onSuccess, onError);
        // This uses the same exception handling as loadLogs in TrafficActivity: a
        // NullPointerException passes through, other non-fatal errors become a
        // NullPointerException with the original as cause, and fatal ones are wrapped by
        // wrapFailure.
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
        // This assignment is reached only if subscribe returned normally. If it threw,
        // pendingRequest stays null because it was cleared above.
        pendingRequest = observer;
    }

    @Override
    public void onClick(View v) {
        click.ClickDispatcher.dispatch(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_order_link) {
            Navigator navigator = Navigator.getInstance();
            Intent intent = new Intent(AppRuntime.getContext(), WithdrawOrderActivity.class);
            navigator.start(AppRuntime.getTopActivity(), intent, null);
        } else if (vid == R.id.btn_submit) {
            final String amountStr = StringFormatter.getText(amountInput);
            // An empty field stops the submit before any parsing.
            if (TextUtils.isEmpty(amountStr)) {
                ServiceLocator.get(ToastReporter.class).showResource(R.string.withdraw_amount_empty);
                return;
            }
            final double amount;
            try {
                // Double.parseDouble accepts plain decimals, so "12.5" becomes 12.5, while text
                // such as "abc" ends in the invalid-amount toast.
                amount = Double.parseDouble(amountStr);
            } catch (NumberFormatException e) {
                ServiceLocator.get(ToastReporter.class).showResource(R.string.withdraw_amount_invalid);
                return;
            }

            final ConfigBean configBean = (ConfigBean) ConfigManager.apiConfig().value;
            // Example: with a minimum of 10 and an amount of 5, the low-amount error quotes the
            // minimum. Without a cached config there is no minimum check at all.
            if (configBean != null && amount < configBean.getMin_withdraw_amount()) {
                ServiceLocator.get(ToastReporter.class).showError(StringUtils.format(getString(R.string.withdraw_amount_low),
                        NumberFormatter.format(configBean.getMin_withdraw_amount(), 2)));
                return;
            }

            final String account = StringFormatter.getText(accountInput);
            if (TextUtils.isEmpty(account)) {
                ServiceLocator.get(ToastReporter.class).showResource(R.string.withdraw_address_empty);
                return;
            }

            // The request is attached before show(), so it is already set when the dialog appears.
            final WithdrawConfirmDialog dialog = new WithdrawConfirmDialog(this, amount, account);
            dialog.request = new WithdrawRequest(this, amount, account);
            dialog.show();
        }
    }
}
