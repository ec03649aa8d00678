/*
 * The login screen and its four ways in: account and password, phone and SMS code, a Google
 * credential, and Aliyun one-tap. Every path ends in login(), which runs a Callable through
 * AuthRepository's api, bound to this activity's lifecycle. Success finishes the screen. A failure
 * carrying a NotRegisterBean opens RegisterByThirdActivity, and any other failure goes to the
 * toast reporter. phoneMode picks which pair of fields the login button reads, and finish() drops
 * LoginHelper's pending action whenever the user leaves without being logged in.
 */
package com.calvenia.vpn.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.credentials.CredentialManagerCallback;
import androidx.lifecycle.Lifecycle;

import app.auth.AuthRepository;
import app.auth.InstanceCreator;
import app.auth.LoginTask;
import app.creator.CallbackHandler;
import app.dispatch.ActionDispatcher;
import app.util.MultiHolder;

import base.BaseActivity;

import click.ClickDispatcher;

import com.calvenia.datacenter.http.modules.base.beans.NotRegisterBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.RegisterActivity;
import com.calvenia.vpn.ui.RegisterByThirdActivity;
import com.calvenia.uikit.view.countdowntext.CountdownTextView;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import common.StringFormatter;
import common.ThrottleClickListener;

import credentials.GetCredentialController;

import functions.EndLoadingAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

import locator.ServiceLocator;

import login.LoginHelper;

import report.ToastReporter;

/**
 * Log in with account and password or with phone number and SMS code (LoginTask's kinds), with
 * Google or with Aliyun one-tap; the login screen also leads to registration and to resetting a
 * forgotten password. Its class name prefixes the extra keys of the register and app picker screens.
 */
public class LoginActivity extends BaseActivity implements ThrottleClickListener, TokenResultListener {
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
    /**
     * Starts false, so the screen opens in account and password mode. Only a tap on
     * login_mode_text flips it.
     */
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
        // Each view hands its clicks to onClick, which passes them to ClickDispatcher. The
        // handling for each view id sits in onThrottleClick.
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        modeText.setOnClickListener(this);
        findViewById(R.id.forget_password_text).setOnClickListener(this);
        findViewById(R.id.google_login).setOnClickListener(this);
        findViewById(R.id.one_tap_login).setOnClickListener(this);
    }

    /** Runs a login chain with the loading dialog; ret 107 opens the register screen for the account. */
    private void login(java.util.concurrent.Callable task, String account) {
        // Fetched before the chain so the error branch can report through the same reporter.
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        // observeOn makes finish() and startActivity run on the main thread. doFinally runs
        // EndLoadingAction after success, after error, or on disposal. AutoDispose drops the
        // result if the activity is destroyed first.
        SingleSubscribeProxy login = (SingleSubscribeProxy) AuthRepository.getInstance().api
                .execute(task)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new InstanceCreator(17))
                .doFinally(new EndLoadingAction(0))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)));
        login.subscribe(result -> {
            // Only the account and phone-code paths pass an account. The Google and one-tap paths
            // pass null, so they store nothing here.
            if (account != null) {
                store.SessionStore.getInstance().setAccount(account);   // shown on the Mine page while the user info is missing
            }
            finish();
        }, error -> {
            // ret 107: the account is not registered yet; it registers on the third-party screen.
            Object data = error instanceof errors.ApiException ? ((errors.ApiException) error).data : null;
            // Only an ApiException can carry data. For any other error, data is null and the error
            // falls through to the toast.
            if (data instanceof NotRegisterBean) {
                String type = ((NotRegisterBean) data).getType();
                String name = ((NotRegisterBean) data).getAccount();
                // "google" and "dypns" each pick their own arguments, and any other type, null
                // included, gets the phone-code arguments. Writing the literal first means a null
                // type does not throw. For example, type "dypns" with account name n builds
                // createDypnsArgs(n).
                Bundle args = "google".equals(type) ? RegisterByThirdActivity.createGoogleArgs(name)
                        : "dypns".equals(type) ? RegisterByThirdActivity.createDypnsArgs(name) : RegisterByThirdActivity.createPhoneCodeArgs(name);
                startActivity(new Intent(this, RegisterByThirdActivity.class).putExtras(args));
                // This also runs the finish() override below, which drops the pending action if
                // AuthRepository still reports no login.
                finish();
            } else {
                new ActionDispatcher(toastReporter, 6).accept(error);
            }
        });
    }

    @Override
    public void onTokenSuccess(String result) {
        TokenRet ret = TokenRet.fromJson(result);
        // Only result code 600000 starts a login with the returned token. Any other code in this
        // callback is ignored without a message.
        if ("600000".equals(ret.getCode())) {
            login(() -> AuthRepository.getInstance().loginByDypns(ret.getToken()), null);
        }
    }

    @Override
    public void onTokenFailed(String result) {
        // Shows the message parsed from the failure JSON as an error toast.
        ServiceLocator.get(ToastReporter.class).showError(TokenRet.fromJson(result).getMsg());
    }

    /** Closed without a login: the action that waited for it is dropped. */
    @Override
    public void finish() {
        // Every exit goes through here, including both the success and not-registered branches of
        // login(). The pending action is dropped only when loggedIn is false at that moment.
        if (!AuthRepository.getInstance().loggedIn) {
            LoginHelper.getInstance().dropPending();
        }
        super.finish();
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        if (id == R.id.login_button) {
            // In phone mode the phone field acts as the account and the SMS code as the password,
            // so one LoginTask constructor serves both kinds. Phone mode with a phone and a code
            // builds LoginTask(repository, phone, code, 2).
            String account = StringFormatter.getText(phoneMode ? phoneEdit : accountEdit);
            String password = StringFormatter.getText(phoneMode ? codeEdit : passwordEdit);
            // Either field being empty stops here, and the hint shown matches the current mode.
            if (account.isEmpty() || password.isEmpty()) {
                ToastReporter.showMessage(phoneMode ? R.string.input_phone_code : R.string.input_account_password);
                return;
            }
            AuthRepository repository = AuthRepository.getInstance();
            // The typed account is passed along so a successful login can store it in
            // SessionStore.
            login(new LoginTask(repository, account, password, phoneMode ? PHONE_CODE_LOGIN : ACCOUNT_LOGIN), account);
        } else if (id == R.id.google_login) {
            // The Google account chooser (Credential Manager) answers with the picked account's credential.
            new GetCredentialController(new CredentialManagerCallback() {
                // A credential error goes to the same toast path as a failed login.
                public void onError(Object error) {
                    new ActionDispatcher(ServiceLocator.get(ToastReporter.class), 6).accept(error);
                }

                public void onResult(Object response) {
                    // The whole credential response goes to loginByGoogle. The account is null, so
                    // SessionStore is not updated.
                    login(() -> AuthRepository.getInstance().loginByGoogle(response), null);
                }
            }).invokePlayServices();
        } else if (id == R.id.one_tap_login) {
            // Aliyun one-tap: the environment check goes to its listener (which readies the login
            // page), then the SIM's login token comes back to onTokenSuccess.
            MultiHolder holder = new MultiHolder(null, 0);
            // The holder goes to the check callback while it is still empty and receives the
            // helper right after getInstance returns, so the callback can reach the helper when it
            // fires.
            PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(this, new CallbackHandler(holder, 0));
            holder.payload = helper;
            helper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
            // The auth listener is set after the environment check starts and before the token
            // request, so the token result reaches onTokenSuccess or onTokenFailed.
            helper.setAuthListener(this);
            helper.getLoginToken(this, 5000);
        } else if (id == R.id.login_mode_text) {
            // Switching only changes which group is visible. Text already typed in the hidden
            // group stays.
            phoneMode = !phoneMode;
            findViewById(R.id.login_password_group).setVisibility(phoneMode ? View.GONE : View.VISIBLE);
            findViewById(R.id.login_code_group).setVisibility(phoneMode ? View.VISIBLE : View.GONE);
            modeText.setText(phoneMode ? R.string.login_by_password : R.string.login_by_code);
        } else if (id == R.id.send_code_button) {
            // Only emptiness is checked here. The phone format is not checked before the request.
            String phone = StringFormatter.getText(phoneEdit);
            if (phone.isEmpty()) {
                ToastReporter.showMessage(R.string.input_phone_first);
                return;
            }
            SingleSubscribeProxy send = (SingleSubscribeProxy) api.VerifyCodeService.getInstance().sendPhoneCode(phone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)));
            // Success starts the button's countdown for CODE_INTERVAL, and failures go to the
            // toast reporter. Nothing is sent to the button if the activity is destroyed first.
            send.subscribe(result -> sendCodeButton.start(actions.ResultConsumer.CODE_INTERVAL), new ActionDispatcher(ServiceLocator.get(ToastReporter.class), 6));
        } else if (id == R.id.forget_password_text) {
            startActivity(new Intent(this, com.calvenia.vpn.ui.ForgetPasswordActivity.class));
        } else if (id == R.id.register_text) {
            Intent intent = new Intent(this, RegisterActivity.class);
            // Puts false under RegisterActivity.bindExtraKey for a sign-up started from this
            // screen.
            intent.putExtra(RegisterActivity.bindExtraKey, false);
            startActivity(intent);
        }
    }
}
