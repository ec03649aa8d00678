package com.calvenia.vpn.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.auth.AuthRepository;
import app.auth.InstanceCreator;
import app.auth.LoginTask;
import app.dispatch2.ActionDispatcher;

import base.BaseActivity;

import click.ClickDispatcher;

import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.RegisterActivity;
import com.calvenia.uikit.view.countdowntext.CountdownTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import common.StringFormatter;
import common.ThrottleClickListener;

import functions.RequestFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import locator.ServiceLocator;

import report.CrashReporter;

/**
 * Log in with account and password or with phone number and SMS code (LoginTask's kinds); the
 * login screen also leads to registration and to resetting a forgotten password. Its class name prefixes the extra keys of the register and app picker screens.
 */
public class LoginActivity extends BaseActivity implements ThrottleClickListener {
    /** LoginTask kinds 0 to 3 are the code and third-party paths; this one logs in by account. */
    public static final int ACCOUNT_LOGIN = 4;
    /** LoginTask's kind for phone number and SMS code. */
    public static final int PHONE_CODE_LOGIN = 2;

    public EditText accountEdit;
    public EditText passwordEdit;
    public Button loginButton;
    public TextView registerText;
    public EditText phoneEdit;
    public EditText codeEdit;
    public CountdownTextView sendCodeButton;
    public TextView modeText;
    public boolean phoneMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getInsetViewId() {
        return R.id.status_bar_space;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        accountEdit = findViewById(R.id.account_edit);
        passwordEdit = findViewById(R.id.login_password_edit);
        loginButton = findViewById(R.id.login_button);
        registerText = findViewById(R.id.register_text);
        phoneEdit = findViewById(R.id.phone_edit);
        codeEdit = findViewById(R.id.verify_code_edit);
        sendCodeButton = findViewById(R.id.send_code_button);
        modeText = findViewById(R.id.login_mode_text);
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        modeText.setOnClickListener(this);
        findViewById(R.id.forget_password_text).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        if (id == R.id.login_button) {
            String account = StringFormatter.getText(phoneMode ? phoneEdit : accountEdit);
            String password = StringFormatter.getText(phoneMode ? codeEdit : passwordEdit);
            if (account.isEmpty() || password.isEmpty()) {
                CrashReporter.showMessage(phoneMode ? R.string.input_phone_code : R.string.input_account_password);
                return;
            }
            AuthRepository repository = AuthRepository.getInstance();
            CrashReporter crashReporter = ServiceLocator.get(CrashReporter.class);
            SingleSubscribeProxy login = (SingleSubscribeProxy) repository.api
                    .execute(new LoginTask(repository, account, password, phoneMode ? PHONE_CODE_LOGIN : ACCOUNT_LOGIN))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new InstanceCreator(17))
                    .doFinally(new RequestFactory(0))
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)));
            login.subscribe(result -> {
                store.SessionStore.getInstance().setAccount(account);   // shown on the Mine page while the user info is missing
                finish();
            }, error -> {
                // ret 107: the phone is not registered yet; it registers on the third-party screen.
                if (phoneMode && error instanceof errors.ApiException && ((errors.ApiException) error).code == 107) {
                    startActivity(new Intent(this, com.calvenia.vpn.ui.RegisterByThirdActivity.class).putExtras(com.calvenia.vpn.ui.RegisterByThirdActivity.createPhoneCodeArgs(account)));
                    finish();
                } else {
                    new ActionDispatcher(crashReporter, 6).accept(error);
                }
            });
        } else if (id == R.id.login_mode_text) {
            phoneMode = !phoneMode;
            findViewById(R.id.login_password_group).setVisibility(phoneMode ? View.GONE : View.VISIBLE);
            findViewById(R.id.login_code_group).setVisibility(phoneMode ? View.VISIBLE : View.GONE);
            modeText.setText(phoneMode ? R.string.login_by_password : R.string.login_by_code);
        } else if (id == R.id.send_code_button) {
            String phone = StringFormatter.getText(phoneEdit);
            if (phone.isEmpty()) {
                CrashReporter.showMessage(R.string.input_phone_first);
                return;
            }
            SingleSubscribeProxy send = (SingleSubscribeProxy) api.AppContext.getInstance().sendPhoneCode(phone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)));
            send.subscribe(result -> sendCodeButton.start(actions.ResultConsumer.CODE_INTERVAL), new ActionDispatcher(ServiceLocator.get(CrashReporter.class), 6));
        } else if (id == R.id.forget_password_text) {
            startActivity(new Intent(this, com.calvenia.vpn.ui.ForgetPasswordActivity.class));
        } else if (id == R.id.register_text) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra(RegisterActivity.bindExtraKey, false);
            startActivity(intent);
        }
    }
}
