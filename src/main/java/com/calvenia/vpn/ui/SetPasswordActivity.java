/*
 * Lets a user set a password. The confirm button checks the text with PasswordUtils, posts it to
 * /api/user/setPassword and passes the SetPasswordBean reply through UserResultFunction with the
 * shared UserInfoMapper. It then reports the result to a success or an error consumer. Clicks
 * reach onThrottleClick through ClickDispatcher, and the request is bound to the activity
 * lifecycle so it is disposed on destroy.
 */
package com.calvenia.vpn.ui;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.SingleSubscribeProxy;
import androidx.lifecycle.Lifecycle;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import app.core.TaskRequest;

import base.BaseActivity;

import click.ClickDispatcher;

import functions.EndLoadingAction;
import common.StringFormatter;
import common.ThrottleClickListener;

import app.dispatch.ActionDispatcher;
import app.dispatch.SearchWatcher;

import report.ToastReporter;

import app.auth.InstanceCreator;
import app.auth.UserInfoMapper;
import repository.UserResultFunction;

import locator.ServiceLocator;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvenia.datacenter.http.modules.base.user.beans.SetPasswordBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.util.PasswordUtils;

import java.util.HashMap;

public class SetPasswordActivity extends BaseActivity implements ThrottleClickListener {
    public static final int PASSWORD_MIN_LENGTH = 0;
    public EditText passwordInput;

    public Button submitButton;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public final int getTitleId() {
        return R.id.title_text;
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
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
            // An invalid password only shows the error toast and returns, so neither the request
            // nor the loading hooks start.
            String password = StringFormatter.getInputText(this.passwordInput);
            if (!PasswordUtils.isValid(password)) {
                ServiceLocator.get(ToastReporter.class).show(R.string.common_password_error);
                return;
            }
            UserInfoMapper userInfoMapper = UserInfoMapper.getInstance();
            // The request body has the single key "password"; the path and this key must match
            // what the server expects.
            HashMap params = new HashMap<>();
            params.put("password", password);
            TaskRequest request = new TaskRequest("/api/user/setPassword");
            request.params = params;
            Single requestSingle = request.execute(SetPasswordBean.class).observeOn(AndroidSchedulers.mainThread());
            // flatMap runs the follow-up Single from UserResultFunction after the server answers,
            // so the success consumer gets that result rather than the raw bean, and a failure in
            // either step reaches onError.
            Single updatedSingle = requestSingle.flatMap(new UserResultFunction(userInfoMapper, 1)).observeOn(AndroidSchedulers.mainThread());
            Single mappedSingle = updatedSingle.doOnSubscribe(new InstanceCreator(17));
            // doOnSubscribe and doFinally wrap both steps, so the loading end runs once, after
            // success, error or disposal.
            Single resultSingle = mappedSingle.doFinally(new EndLoadingAction(0)).observeOn(AndroidSchedulers.mainThread());
            AutoDisposeConverter scopeConverter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getLifecycle(), Lifecycle.Event.ON_DESTROY));
            // Success goes to IndexedConsumer index 3 on this activity, and failures go to the
            // ToastReporter consumer with index 6.
            ActionDispatcher onSuccess = new ActionDispatcher(this, 3);
            ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
            ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
            SingleSubscribeProxy scope = (SingleSubscribeProxy) resultSingle.as(scopeConverter);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            // A NullPointerException passes through unchanged; any other Throwable is wrapped by
            // StringFormatter.wrapNullPointer and rethrown.
            try {
                scope.subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw StringFormatter.wrapNullPointer(ex, "subscribeActual failed", ex);
            }
        }
    }
}
