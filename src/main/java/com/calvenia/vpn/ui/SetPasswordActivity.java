package com.calvenia.vpn.ui;

import app.core.ApiRequest2;

import base.BaseActivity;

import click.ClickDispatcher;

import common.ResultHandler;
import common.StringFormatter;
import common.ThrottleClickListener;

import dispatch.IndexedConsumer;
import app.dispatch2.SearchWatcher;

import report.CrashReporter;

import repository.MappingFunction;
import app.auth.UserInfoMapper;
import repository.UserResultFunction;

import service.ServiceLocator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvenia.datacenter.http.modules.base.user.beans.SetPasswordBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.util.PasswordValidator;

import java.util.HashMap;

/**
 * Sends a new password to /api/user/setPassword after a local format check.
 */
public class SetPasswordActivity extends BaseActivity implements ThrottleClickListener {
    public static final int DEFAULT_VALUE = 0;
    public EditText passwordInput;

    public Button submitButton;


    @Override
    public final int getLayoutResId() {
        return R.layout.activity_set_password;
    }

    @Override
    public final int getTitleResId() {
        return R.id.title_text;
    }

    @Override
    public final void onInitViews(Bundle bundle) {
        super.onInitViews(bundle);
        this.passwordInput = this.findViewById(R.id.set_pwd_enter);
        this.submitButton = this.findViewById(R.id.confirm_button);

        this.passwordInput.addTextChangedListener(new SearchWatcher(this, 2));
        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // 实际会分发到onThrottleClick(View)方法
        ClickDispatcher.dispatch(this, view);
    }


    @Override
    public void onThrottleClick(View view) {
        if (view.getId() == R.id.confirm_button) {
            String password = StringFormatter.getInputText(this.passwordInput);
            // Invalid input shows an error and returns before any request is built.
            if (!PasswordValidator.isValid(password)) {
                ServiceLocator.get(CrashReporter.class).show(R.string.common_password_error);
                return;
            }
            UserInfoMapper userInfoMapper = UserInfoMapper.getInstance();
            HashMap params = new HashMap<>();
            params.put("password", password);
            ApiRequest2 request = new ApiRequest2("/api/user/setPassword");
            request.params = params;
            B5.j_2 requestSingle = request.execute(SetPasswordBean.class).c(r5.b_2.a());
            // The response passes through UserResultFunction with the shared UserInfoMapper before
            // the common mapping and result handling.
            B5.j_2 updatedSingle = new B5.h_2(requestSingle, new UserResultFunction(userInfoMapper, 1), 0).c(r5.b_2.a());
            B5.e_2 mappedSingle = new B5.e_2(updatedSingle, new MappingFunction(17), 1);
            p5.j_2 resultSingle = new B5.c_2(0, mappedSingle, new ResultHandler(0)).c(r5.b_2.a());
            A0.c_2 scopeConverter = t3.a_2.e(com.uber.autodispose.android.lifecycle.b_2.d(this.getLifecycle(), androidx.lifecycle.l_2.ON_DESTROY));
            // Success goes to IndexedConsumer index 3 on this activity, and failures go to the
            // CrashReporter consumer with index 6.
            IndexedConsumer onSuccess = new IndexedConsumer(this, 3);
            CrashReporter crashReporter = ServiceLocator.get(CrashReporter.class);
            IndexedConsumer onError = new IndexedConsumer(crashReporter, 6);
            A5.c_2 scope = (A5.c_2) (p5.c_2) scopeConverter.b;
            B5.d observer = new B5.d(onSuccess, onError);
            try {
                // A NullPointerException passes through unchanged, and other throwables are
                // rethrown through wrapNullPointer.
                resultSingle.e(new l5.c_2(scope, observer));
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw StringFormatter.wrapNullPointer(ex, "subscribeActual failed", ex);
            }
        }
    }
}
