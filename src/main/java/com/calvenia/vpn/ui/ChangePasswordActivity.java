/*
 * Lets the user change the login password. Both inputs get a ChangePasswordWatcher, and
 * updateSubmitState enables the submit button only while both fields are non-empty. A throttled
 * click on the button validates the new password locally, then posts the new and old passwords to
 * the update endpoint. An InstanceCreator runs on subscribe and an EndLoadingAction runs when the
 * request ends. Success goes to an ActionDispatcher bound to this activity, errors go to the
 * ToastReporter, and the subscription is disposed at ON_DESTROY.
 */
package com.calvenia.vpn.ui;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.SingleSubscribeProxy;
import app.core.TaskRequest;

import app.auth.InstanceCreator;

import base.BaseActivity;

import app.dispatch.ChangePasswordWatcher;
import app.dispatch.ActionDispatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvenia.datacenter.http.modules.base.user.beans.UpdatePasswordBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.util.PasswordUtils;

import functions.EndLoadingAction;
import common.StringFormatter;
import common.ThrottleClickListener;

import java.util.HashMap;
import java.util.Objects;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import locator.ServiceLocator;

import report.ToastReporter;

import util.StringUtils;

import click.ClickDispatcher;

/**
 * 修改密码Activity
 * 修改用户登录密码
 */
public class ChangePasswordActivity extends BaseActivity implements ThrottleClickListener {

    public static final int DEFAULT_VALUE;

    public EditText oldPasswordInput;

    public EditText newPasswordInput;

    public Button submitButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * 更新提交按钮状态
     */
    public static void updateSubmitState(ChangePasswordActivity activity) {
        // Both fields must be non-empty according to StringFormatter.isEmpty. For example, an old
        // password of "abc" with an empty new field leaves the button disabled.
        boolean enabled = !StringFormatter.isEmpty(activity.oldPasswordInput) && !StringFormatter.isEmpty(activity.newPasswordInput);
        activity.submitButton.setEnabled(enabled);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.change_pwd;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        this.oldPasswordInput = findViewById(R.id.old_pwd_input);
        this.newPasswordInput = findViewById(R.id.new_pwd_input);
        this.submitButton = findViewById(R.id.button_update);

        // 输入内容变化监听
        this.oldPasswordInput.addTextChangedListener(new ChangePasswordWatcher(this, 0));
        this.newPasswordInput.addTextChangedListener(new ChangePasswordWatcher(this, 1));

        // 点击监听
        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks go through ClickDispatcher with this listener rather than straight to
        // onThrottleClick.
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public void onThrottleClick(View view) {
        // Any other view id is ignored.
        if (view.getId() == R.id.button_update) {
            String oldPassword = StringFormatter.getText(this.oldPasswordInput);
            String newPassword = StringFormatter.getText(this.newPasswordInput);

            // 检查新密码是否有效
            if (!PasswordUtils.isValid(newPassword)) {
                // An invalid new password shows a toast and sends no request. The old password is
                // not checked locally.
                ServiceLocator.get(ToastReporter.class).showToast(R.string.invalid_password);
                return;
            }

            HashMap map = new HashMap<>();
            map.put("new_password", newPassword);
            map.put("old_password", oldPassword);
            TaskRequest request = new TaskRequest("/api/user/updatePassword");
            request.params = map;
            // The POST result is moved to the main thread before the subscribe and finally hooks
            // are attached.
            Single response = request.post(UpdatePasswordBean.class).observeOn(AndroidSchedulers.mainThread());
            InstanceCreator responseMapper = new InstanceCreator(17);
            // responseMapper runs when the subscription starts. errorMapper runs once the request
            // succeeds, fails or is disposed.
            Single mapped = response.doOnSubscribe(responseMapper);
            EndLoadingAction errorMapper = new EndLoadingAction(0);
            Single single = mapped.doFinally(errorMapper).observeOn(AndroidSchedulers.mainThread());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            ActionDispatcher onSuccess = new ActionDispatcher(this, 0);
            ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
            // Checking here makes a missing ToastReporter fail before the request is sent, rather
            // than later inside the error path.
            Objects.requireNonNull(toastReporter);
            ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
            SingleSubscribeProxy scope = (SingleSubscribeProxy) single.as(converter);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            // A NullPointerException from subscribe is rethrown unchanged. Any other throwable is
            // wrapped by StringFormatter.wrapFailure.
            try {
                scope.subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw StringFormatter.wrapFailure(e, "subscribeActual failed", e);
            }
        }
    }

    @Override
    public final int getToolbarId() {
        // Only the toolbar id is supplied here; getInsetViewId is not overridden in this class.
        return R.id.title_bar;
    }
}
