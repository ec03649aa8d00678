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
 * Log in with account and password (LoginTask's account kind); the login screen also leads to
 * registration. Its class name prefixes the extra keys of the register and app picker screens.
 */
public class LoginActivity extends BaseActivity implements ThrottleClickListener {
    /** LoginTask kinds 0 to 3 are the code and third-party paths; this one logs in by account. */
    public static final int ACCOUNT_LOGIN = 4;

    public EditText accountEdit;
    public EditText passwordEdit;
    public Button loginButton;
    public TextView registerText;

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
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        if (id == R.id.login_button) {
            String account = StringFormatter.getText(accountEdit);
            String password = StringFormatter.getText(passwordEdit);
            if (account.isEmpty() || password.isEmpty()) {
                CrashReporter.showMessage(R.string.input_account_password);
                return;
            }
            AuthRepository repository = AuthRepository.getInstance();
            CrashReporter crashReporter = ServiceLocator.get(CrashReporter.class);
            SingleSubscribeProxy login = (SingleSubscribeProxy) repository.api
                    .execute(new LoginTask(repository, account, password, ACCOUNT_LOGIN))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new InstanceCreator(17))
                    .doFinally(new RequestFactory(0))
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)));
            login.subscribe(result -> finish(), new ActionDispatcher(crashReporter, 6));
        } else if (id == R.id.register_text) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra(RegisterActivity.bindExtraKey, false);
            startActivity(intent);
        }
    }
}
