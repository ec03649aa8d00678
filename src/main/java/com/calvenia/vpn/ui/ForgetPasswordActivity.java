/*
 * A screen that resets a forgotten password. Clicks on both buttons go through ClickDispatcher to
 * onThrottleClick. That method checks the account, then posts either a send-code request or a
 * reset request carrying the code and the new password. The result reaches ForgetPasswordHandler
 * with a kind number, while errors reach ActionDispatcher, and the subscription is dropped at
 * ON_DESTROY.
 */
package com.calvenia.vpn.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.calvenia.vpn.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import api.ApiResult;
import app.core.TaskRequest;
import app.dispatch.ActionDispatcher;
import app.dispatch.ForgetPasswordHandler;
import base.BaseToolbarActivity;
import click.ClickDispatcher;
import common.StringFormatter;
import common.ThrottleClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import locator.ServiceLocator;
import report.ToastReporter;

/**
 * Resets a forgotten password: a code is sent to the account (e-mail or phone), then the code and
 * the new password reset it (ForgetPasswordHandler: 0 e-mail code sent, 1 phone code sent, 2 reset).
 */
public class ForgetPasswordActivity extends BaseToolbarActivity implements ThrottleClickListener {
    public static final int DEFAULT_VALUE = 0;

    public EditText accountInput;
    public EditText codeInput;
    public EditText passwordInput;
    public TextView sendCodeButton;
    public Button submitButton;
    public CountDownTimer countdown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getTitleId() {
        return R.id.tv_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        accountInput = findViewById(R.id.forget_account);
        codeInput = findViewById(R.id.forget_code);
        passwordInput = findViewById(R.id.forget_password);
        sendCodeButton = findViewById(R.id.send_code_button);
        submitButton = findViewById(R.id.forget_submit);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The label is read here, before any countdown runs, so onFinish can put the original text
        // back; read later, it could capture "37s".
        final CharSequence sendLabel = sendCodeButton.getText();
        // Counts 60 seconds in one-second steps; onTick disables the button and shows the whole
        // seconds left, truncated, so 59500 ms left shows "59s".
        countdown = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText(millisUntilFinished / 1000L + "s");
            }

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(sendLabel);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the views of a destroyed screen; the null check
        // covers the case where initView never ran.
        if (countdown != null) {
            countdown.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public void onThrottleClick(View view) {
        String account = StringFormatter.getText(accountInput);
        // Both actions need the account, so an empty one stops either before any request.
        if (TextUtils.isEmpty(account)) {
            ToastReporter.showMessage(R.string.forget_account_empty);
            return;
        }
        HashMap map = new HashMap();
        map.put("account", account);
        TaskRequest request;
        int kind;
        // Any view other than the send-code button is treated as the submit button.
        if (view.getId() == R.id.send_code_button) {
            request = new TaskRequest("/api/user/passport/sendForgetCode");
            kind = account.contains("@") ? 0 : 1;
        } else {
            String code = StringFormatter.getText(codeInput);
            String password = StringFormatter.getText(passwordInput);
            // A reset needs both the code and the new password, checked only after the account
            // check has passed.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                ToastReporter.showMessage(R.string.forget_fields_empty);
                return;
            }
            map.put("code", code);
            map.put("new_password", password);
            request = new TaskRequest("/api/user/passport/forgetPassword");
            kind = 2;
        }
        // The same map carries the account for both requests, and for a reset it also carries code
        // and new_password.
        request.params = map;
        // Results are handled on the main thread, and AutoDispose drops the subscription at
        // ON_DESTROY, so no callback reaches a destroyed screen.
        request.post(ApiResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ForgetPasswordHandler(this, kind), new ActionDispatcher(ServiceLocator.get(ToastReporter.class), 6));
    }
}
