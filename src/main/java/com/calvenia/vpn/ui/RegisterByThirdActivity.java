/*
 * Collects an invitation code, optional or required, and sends a registration request for an
 * account passed in through the start extras. Callers build the extras with one of the static
 * create*Args helpers, each wrapping the account in its own Parcelable bean under its own key.
 * loadRegisterBean reads that bean back into registerBean during onReadArguments and again in
 * onNewIntent. initView reads the server config to decide whether the code is forced. Clicks reach
 * onThrottleClick through ClickDispatcher and call submitRegister, which picks the request from
 * the bean's class and binds it to the activity lifecycle.
 */
package com.calvenia.vpn.ui;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import androidx.lifecycle.Lifecycle;
import base.BaseActivity;

import click.ClickDispatcher;

import functions.EndLoadingAction;
import common.StringFormatter;
import common.ThrottleClickListener;

import dispatch.BackPressCallback;
import app.dispatch.ActionDispatcher;
import dispatch.RegisterResultConsumer;
import app.dispatch.SearchWatcher;

import report.ToastReporter;

import core.EventBusProvider;
import app.auth.AuthRepository;
import app.auth.InstanceCreator;
import app.auth.LoginTask;

import locator.ServiceLocator;

import store.ConfigManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.os.BundleCompat;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.vpn.R;

import auth.BaseRegisterBean;

public class RegisterByThirdActivity extends BaseActivity implements ThrottleClickListener {

    /**
     * The three keys are only written by the create*Args helpers and only read by
     * loadRegisterBean, so changing one key changes which bean is found.
     */
    public static final String PHONE_CODE_EXTRA = StringFormatter.concat(RegisterByThirdActivity.class.getName(), ".phonecode");
    public static final String DYPNS_EXTRA = StringFormatter.concat(RegisterByThirdActivity.class.getName(), ".dypns");
    public static final String GOOGLE_EXTRA = StringFormatter.concat(RegisterByThirdActivity.class.getName(), ".google");

    /**
     * Clicking this view submits with a null invitation; initView hides it when the code is
     * forced, so that path exists only while the code is optional.
     */
    public TextView codeView;

    public EditText inputField;

    public Button submitButton;
    /**
     * Set on the first window focus so the invitation prefill in onWindowFocusChanged runs once
     * per activity instance, even when no code is available.
     */
    public boolean hasPrefilledInput = false;

    /**
     * Copied from the config in initView, where a missing config counts as not forced; it drives
     * codeView visibility, the input hint and updateSubmitState.
     */
    public boolean isInviteForced;

    /**
     * Start bean for the phone-code path; submitRegister sends its account with LoginTask type 0
     * and RegisterResultConsumer index 0.
     */
    public static class PhoneCodeRegisterBean extends BaseRegisterBean implements Parcelable {

        public final String account;

        public PhoneCodeRegisterBean(String account) {
            this.account = account;
        }

        public static final Parcelable.Creator<PhoneCodeRegisterBean> CREATOR = new PhoneCodeRegisterBeanCreator();

        /**
         * Reads back the one string writeToParcel writes; the read and write order must match if
         * fields are ever added.
         */
        public PhoneCodeRegisterBean(Parcel parcel) {
            this.account = parcel.readString();
        }

        @Override
        public final int describeContents() {
            // 0 tells the parcel system the bean carries no file descriptors.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.account);
        }
    }

    /**
     * Start bean for the Dypns path, sent with LoginTask type 1 and RegisterResultConsumer index
     * 1; its parcel format is the same single account string.
     */
    public static class DypnsRegisterBean extends BaseRegisterBean implements Parcelable {

        public final String account;
        public static final Parcelable.Creator<DypnsRegisterBean> CREATOR = new DypnsRegisterBeanCreator();

        public DypnsRegisterBean(String account) {
            this.account = account;
        }

        public DypnsRegisterBean(Parcel parcel) {
            this.account = parcel.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.account);
        }
    }

    /**
     * Start bean for the Google path, sent with LoginTask type 3 and RegisterResultConsumer index
     * 2.
     */
    public static class GoogleRegisterBean extends BaseRegisterBean implements Parcelable {

        public final String account;
        public static final Parcelable.Creator<GoogleRegisterBean> CREATOR = new GoogleRegisterBeanCreator();

        public GoogleRegisterBean(Parcel parcel) {
            this.account = parcel.readString();
        }

        public GoogleRegisterBean(String account) {
            this.account = account;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.account);
        }
    }

    /**
     * 获取手机验证码登录启动参数
     *
     * @param account 待完善参数的账号
     * @return 启动Activity参数
     */

    public static Bundle createPhoneCodeArgs(String account) {
        // With only this extra in the bundle, loadRegisterBean stores a PhoneCodeRegisterBean.
        Bundle bundle = new Bundle();
        bundle.putParcelable(PHONE_CODE_EXTRA, new PhoneCodeRegisterBean(account));
        return bundle;
    }

    /**
     * 获取Google登录启动参数
     *
     * @param account 待完善参数的账号
     * @return 启动Activity参数
     */

    /** The start arguments after an Aliyun one-tap sign-in the server answered "not registered". */
    public static Bundle createDypnsArgs(String account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DYPNS_EXTRA, new DypnsRegisterBean(account));
        return bundle;
    }

    /**
     * If a bundle held this extra and the phone-code extra together, loadRegisterBean would keep
     * the phone-code bean, because it checks that key first.
     */
    public static Bundle createGoogleArgs(String account) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(GOOGLE_EXTRA, new GoogleRegisterBean(account));
        return bundle;
    }

    /**
     * Set only by loadRegisterBean; submitRegister chooses the request from its runtime class and
     * sends nothing when it is null or another subtype.
     */
    public BaseRegisterBean registerBean;

    /**
     * Checks the extras in a fixed order (phone code, then Google, then Dypns) and keeps the first
     * bean found. With no extras, or none of the three keys, it finishes the activity and returns
     * false so onReadArguments reports failure.
     */
    public final boolean loadRegisterBean() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            finish();
            return false;
        }
        PhoneCodeRegisterBean phoneCodeRegisterBean = BundleCompat.getParcelable(bundle, PHONE_CODE_EXTRA, PhoneCodeRegisterBean.class);
        if (phoneCodeRegisterBean == null) {
            GoogleRegisterBean googleRegisterBean = BundleCompat.getParcelable(bundle, GOOGLE_EXTRA, GoogleRegisterBean.class);
            if (googleRegisterBean == null) {
                DypnsRegisterBean dypnsRegisterBean = BundleCompat.getParcelable(bundle, DYPNS_EXTRA, DypnsRegisterBean.class);
                if (dypnsRegisterBean == null) {
                    finish();
                    return false;
                } else {
                    this.registerBean = dypnsRegisterBean;
                    return true;
                }
            } else {
                this.registerBean = googleRegisterBean;
                return true;
            }
        } else {
            this.registerBean = phoneCodeRegisterBean;
            return true;
        }
    }


    @Override
    public final boolean onReadArguments(Bundle bundle) {
        // The base class's checks run first; the register bean is read only when they pass.
        if (!super.onReadArguments(bundle)) {
            return false;
        } else {
            return this.loadRegisterBean();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_by_third;
    }

    @Override
    public final int getTitleId() {
        return R.id.title_text;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before loadRegisterBean, which reads getIntent(). The boolean result
        // is ignored here, but a new intent without a bean still finishes the activity.
        this.setIntent(intent);
        this.loadRegisterBean();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        this.codeView = this.findViewById(R.id.code_view);
        this.inputField = this.findViewById(R.id.invite_field);
        this.submitButton = this.findViewById(R.id.submit_button);
        this.getOnBackPressedDispatcher().addCallback(new BackPressCallback(true));
        this.inputField.addTextChangedListener(new SearchWatcher(this, 1));
        EventBusProvider.getInstance();
        // A null config value leaves isInviteForced false, so the code is treated as optional.
        ConfigBean configBean = (ConfigBean) ConfigManager.getHolder().value;
        isInviteForced = configBean != null && configBean.isIs_invite_force();
        // When forced, the null-invitation path through codeView disappears and the hint switches
        // to the required text.
        codeView.setVisibility(isInviteForced ? View.GONE : View.VISIBLE);
        inputField.setHint(isInviteForced ? R.string.common_register_required : R.string.common_register_optional);
        codeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Sets the starting button state before any text arrives; with the code forced and the
        // field empty, the button starts disabled.
        updateSubmitState();
    }


    /**
     * 提交注册
     *
     * @param invitation 邀请码，可空
     */

    public final void submitRegister(String invitation) {
        // The three branches build the same chain and differ only in the account source, the
        // LoginTask type and the RegisterResultConsumer index: phone code 0 and 0, Dypns 1 and 1,
        // Google 3 and 2.
        BaseRegisterBean bean = this.registerBean;
        if (bean instanceof PhoneCodeRegisterBean) {
            PhoneCodeRegisterBean phoneCodeRegisterBean = (PhoneCodeRegisterBean) bean;
            AuthRepository authRepository = AuthRepository.getInstance();
            LoginTask registerAction = new LoginTask(authRepository, phoneCodeRegisterBean.account, invitation, 0);
            // The reply is moved to the main thread, then doOnSubscribe and doFinally bracket the
            // request; doFinally runs after success, error or disposal alike.
            Single requestSingle = authRepository.api.execute(registerAction).observeOn(AndroidSchedulers.mainThread());
            Single mappedSingle = requestSingle.doOnSubscribe(new InstanceCreator(17));
            Single resultSingle = mappedSingle.doFinally(new EndLoadingAction(0)).observeOn(AndroidSchedulers.mainThread());
            // Binding to ON_DESTROY disposes the request if the activity is destroyed first, so
            // neither consumer is called after destruction.
            AutoDisposeConverter scopeConverter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getLifecycle(), Lifecycle.Event.ON_DESTROY));
            RegisterResultConsumer onSuccess = new RegisterResultConsumer(this, 0);
            ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
            // Failures go to the ToastReporter consumer with index 6, as they do for the other
            // requests on these screens.
            ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
            SingleSubscribeProxy scope = (SingleSubscribeProxy) resultSingle.as(scopeConverter);
            ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
            // A NullPointerException from subscribe is rethrown unchanged; any other Throwable is
            // handed to StringFormatter.wrapNullPointer and its result is thrown.
            try {
                scope.subscribe(observer);
            } catch (NullPointerException ex) {
                throw ex;
            } catch (Throwable ex) {
                throw StringFormatter.wrapNullPointer(ex, "subscribeActual failed", ex);
            }
        } else {
            if (bean instanceof DypnsRegisterBean) {
                DypnsRegisterBean dypnsRegisterBean = (DypnsRegisterBean) bean;
                AuthRepository authRepository = AuthRepository.getInstance();
                LoginTask registerAction = new LoginTask(authRepository, dypnsRegisterBean.account, invitation, 1);
                Single requestSingle = authRepository.api.execute(registerAction).observeOn(AndroidSchedulers.mainThread());
                Single mappedSingle = requestSingle.doOnSubscribe(new InstanceCreator(17));
                Single resultSingle = mappedSingle.doFinally(new EndLoadingAction(0)).observeOn(AndroidSchedulers.mainThread());
                AutoDisposeConverter scopeConverter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getLifecycle(), Lifecycle.Event.ON_DESTROY));
                RegisterResultConsumer onSuccess = new RegisterResultConsumer(this, 1);
                ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
                ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
                SingleSubscribeProxy scope = (SingleSubscribeProxy) resultSingle.as(scopeConverter);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                try {
                    scope.subscribe(observer);
                } catch (NullPointerException ex) {
                    throw ex;
                } catch (Throwable ex) {
                    throw StringFormatter.wrapNullPointer(ex, "subscribeActual failed", ex);
                }
            } else if (bean instanceof GoogleRegisterBean) {
                GoogleRegisterBean googleRegisterBean = (GoogleRegisterBean) bean;
                AuthRepository authRepository = AuthRepository.getInstance();
                LoginTask registerAction = new LoginTask(authRepository, googleRegisterBean.account, invitation, 3);
                Single requestSingle = authRepository.api.execute(registerAction).observeOn(AndroidSchedulers.mainThread());
                Single mappedSingle = requestSingle.doOnSubscribe(new InstanceCreator(17));
                Single resultSingle = mappedSingle.doFinally(new EndLoadingAction(0)).observeOn(AndroidSchedulers.mainThread());
                AutoDisposeConverter scopeConverter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getLifecycle(), Lifecycle.Event.ON_DESTROY));
                RegisterResultConsumer onSuccess = new RegisterResultConsumer(this, 2);
                ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
                ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
                SingleSubscribeProxy scope = (SingleSubscribeProxy) resultSingle.as(scopeConverter);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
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


    @Override
    public void onThrottleClick(View view) {
        // Submit sends the trimmed text, so "  AB12 " goes out as "AB12" and a blank field as an
        // empty string; codeView sends null to register without an invitation.
        int id = view.getId();
        if (id == R.id.submit_button) {
            this.submitRegister(this.inputField.getText().toString().trim());
        } else if (id == R.id.code_view) {
            this.submitRegister(null);
        }
    }

    /**
     * 更新提交按钮状态
     */
    public final void updateSubmitState() {
        // Enabled whenever the code is optional; when it is forced, only with a non-empty field.
        // For example, forced and empty gives false || false, so the button is disabled.
        submitButton.setEnabled(!isInviteForced || !StringFormatter.isEmpty(inputField));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is set before the lookup, so a null code still stops later focus changes from
        // retrying, and text the user types is never replaced by a later prefill.
        if (hasFocus && !this.hasPrefilledInput) {
            this.hasPrefilledInput = true;
            String code = com.calvenia.vpn.util.InviteCodeProvider.getInviteCode();
            if (code != null) {
                // setText fires the field's TextWatchers, including the SearchWatcher added in
                // initView.
                this.inputField.setText(code);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // 实际会分发到onThrottleClick(View)方法
        ClickDispatcher.dispatch(this, view);
    }
}
