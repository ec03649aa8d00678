/*
 * Runs the screen for creating an account or, when started with the bind flag, for attaching an
 * e-mail address or phone number to an existing account. initView reads the server config once
 * from ConfigManager to decide which tabs appear, whether a verify code or an invite code is
 * needed, and which mode opens first. Afterwards the state in emailMode, isBind and agreedToTerms
 * steers both the enabling of the register button and what a register click does. A register click
 * runs the checks in order: format, then password, then (for e-mail) the domain filter, then the
 * agreement, and only then sends a bind or register request. Every network call is a Single
 * observed on the main thread, wrapped in subscribe and finally hooks, and disposed when the
 * activity is destroyed.
 */
package com.calvenia.vpn.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import click.ClickDispatcher;
import app.core.TaskRequest;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import com.uber.autodispose.SingleSubscribeProxy;
import io.reactivex.Single;

import api.VerifyCodeService;
import app.auth.AuthRepository;
import api.BindCallback;
import app.auth.RegisterRequest;
import app.auth.InstanceCreator;
import app.auth.UserInfoMapper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.user.beans.BindEmailBean;
import com.calvenia.datacenter.http.modules.base.user.beans.BindPhoneBean;
import com.calvenia.uikit.view.countdowntext.CountdownTextView;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.login.LoginActivity;
import com.calvenia.vpn.util.ClipboardUtils;
import com.calvenia.vpn.util.PasswordUtils;

import store.ConfigManager;
import base.BaseActivity;
import locator.ServiceLocator;
import navigation.Navigator;
import core.Dimens;
import report.ToastReporter;
import dialog.DialogBuilder;
import text.RegexUtils;
import utils.StringUtils;
import tasks.TaskChain;

import app.dispatch.ActionDispatcher;
import actions.AgreementCallback;
import actions.FieldWatcher;
import actions.LayoutListener;
import actions.LinkSpan;
import actions.ResultConsumer;

import functions.EndLoadingAction;
import common.StringFormatter;
import common.ThrottleClickListener;

import java.util.HashMap;

import com.uber.autodispose.AutoDisposeConverter;

public class RegisterActivity extends BaseActivity implements ThrottleClickListener {

    /**
     * Built from the LoginActivity class name, so its value is
     * "com.calvenia.vpn.ui.login.LoginActivity.isBind". Any caller that starts this screen in bind
     * mode must put its boolean extra under this constant.
     */
    public static final String bindExtraKey = LoginActivity.class.getName() + ".isBind";

    public ImageView agreeCheckBox;
    public TextView userAgreementText;
    public TextView privacyPolicyText;
    public Button registerButton;

    public TextView emailTab;
    public View emailLayout;

    public TextView phoneTab;
    public View phoneLayout;

    public EditText emailEdit;
    public EditText phoneEdit;
    public ConstraintLayout verifyCodeContainer;
    public EditText verifyCodeEdit;
    public CountdownTextView sendCodeButton;
    public EditText passwordEdit;
    public EditText inviteCodeEdit;

    public TextView backButton;

    /**
     * True while the e-mail tab is selected. It starts false, so phone is the implied mode until
     * switchMode runs.
     */
    public boolean emailMode;
    /**
     * Both verify flags come from the config in initView and are false when no config is loaded.
     * They decide whether the verify-code row is shown, whether it counts toward enabling the
     * button, and whether a code is sent at all.
     */
    public boolean emailVerifyEnabled;
    public boolean phoneVerifyEnabled;
    public boolean inviteRequired;
    /**
     * Read from the intent extras in onReadArguments and again in onNewIntent. A missing key reads
     * as false, which means normal registration.
     */
    public boolean isBind;

    /**
     * Starts as true and the checkbox is drawn selected to match. Because of this, the agreement
     * dialog only appears after the user has unticked the box.
     */
    public boolean agreedToTerms = true;
    /**
     * Set the first time the window gains focus outside bind mode, so the clipboard is pasted into
     * the invite field at most once per instance.
     */
    public boolean inviteCodeFilled = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public final int getInsetViewId() {
        return R.id.content;
    }

    @Override
    public final int getToolbarId() {
        return R.id.title_bar;
    }

    @Override
    public final boolean onReadArguments(Bundle savedInstanceState) {
        // The activity finishes and returns false when the intent carries no extras at all,
        // because isBind cannot be read without them.
        if (!super.onReadArguments(savedInstanceState)) return false;
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return false;
        }
        isBind = extras.getBoolean(bindExtraKey);
        return true;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //顶部
        emailTab = findViewById(R.id.email_tab);
        emailLayout = findViewById(R.id.email_button_layout);
        phoneTab = findViewById(R.id.phone_tab);
        phoneLayout = findViewById(R.id.phone_button_layout);

        //输入区
        emailEdit = findViewById(R.id.email_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        verifyCodeContainer = findViewById(R.id.verify_code_container);
        verifyCodeEdit = findViewById(R.id.verify_code_edit);
        sendCodeButton = findViewById(R.id.send_code_button);
        passwordEdit = findViewById(R.id.password_edit);
        inviteCodeEdit = findViewById(R.id.invite_code_edit);

        //按钮
        backButton = findViewById(R.id.back_button);
        registerButton = findViewById(R.id.register_button);

        //协议
        agreeCheckBox = findViewById(R.id.agreement_checkbox);
        userAgreementText = findViewById(R.id.user_agreement_text);
        privacyPolicyText = findViewById(R.id.privacy_policy_text);

        //输入区配置
        ConfigBean config = (ConfigBean) ConfigManager.getHolder().value;
        emailVerifyEnabled = config != null && config.isIs_email_verify();
        phoneVerifyEnabled = config != null && config.isIs_phone_verify();
        inviteRequired = config != null && config.isIs_invite_force();
        inviteCodeEdit.setHint(inviteRequired ? R.string.must_invite_code : R.string.can_invite_code);
        // Bind requests never send an invite code, so the field is hidden in bind mode.
        // updateRegisterButton also skips the invite check when isBind is true.
        inviteCodeEdit.setVisibility(isBind ? View.GONE : View.VISIBLE);

        //输入框监听
        emailEdit.addTextChangedListener(new FieldWatcher(this, 0));
        phoneEdit.addTextChangedListener(new FieldWatcher(this, 1));
        verifyCodeEdit.addTextChangedListener(new FieldWatcher(this, 2));
        passwordEdit.addTextChangedListener(new FieldWatcher(this, 3));
        inviteCodeEdit.addTextChangedListener(new FieldWatcher(this, 4));

        //点击事件
        emailTab.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        userAgreementText.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);

        //默认同意协议
        agreeCheckBox.setSelected(agreedToTerms);

        // Without a config, both tabs are shown and phone is selected. The phone tab is
        // re-anchored exactly as in the branch where both registrations are enabled; the only
        // difference is that its LayoutListener gets 1 instead of 0.
        if (config == null) {
            phoneTab.setVisibility(View.VISIBLE);
            emailTab.setVisibility(View.VISIBLE);
            phoneTab.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 1));
            // The phone tab is moved from its bottom anchor onto the baseline of the e-mail tab,
            // so the two tabs sit side by side.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) phoneTab.getLayoutParams();
            //断开与前兄弟的约束
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            //添加与后兄弟的约束
            layoutParams.baselineToBaseline = R.id.email_tab;
            //清除底边距
            layoutParams.bottomMargin = 0;
            phoneTab.setLayoutParams(layoutParams);
            // The force flag is required here. emailMode starts false, so switchMode(false, false)
            // would return at once and never set up the visibility of the phone views.
            switchMode(false, true);
            return;
        }

        // Order of the layout cases: phone plus e-mail shows both tabs with phone selected, and
        // phone alone hides the e-mail tab. If phone registration is off, the e-mail tab is shown
        // alone, even when the config also disables e-mail registration.
        if (config.isIs_phone_register()) {
            phoneTab.setVisibility(View.VISIBLE);

            if (config.isIs_email_register()) {
                emailTab.setVisibility(View.VISIBLE);

                phoneTab.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) phoneTab.getLayoutParams();
                //断开与前兄弟的约束
                layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                //添加与后兄弟的约束
                layoutParams.baselineToBaseline = R.id.email_tab;
                //清除底边距
                layoutParams.bottomMargin = 0;
                phoneTab.setLayoutParams(layoutParams);
                switchMode(false, true);
                return;
            }

            //邮箱不显示
            emailTab.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) phoneTab.getLayoutParams();
            // With only the phone tab shown, it is anchored above register_bottom_anchor. Its
            // bottom margin comes from Dimens.toPixels(106.0F) instead of a baseline tie to the
            // hidden e-mail tab.
            layoutParams.bottomToTop = R.id.register_bottom_anchor;
            //断开后兄弟约束
            layoutParams.baselineToBaseline = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomMargin = Dimens.toPixels(106.0F);
            phoneTab.setLayoutParams(layoutParams);
            switchMode(false, true);
            return;
        }

        //手机不显示
        phoneTab.setVisibility(View.GONE);
        emailTab.setVisibility(View.VISIBLE);
        // With e-mail alone, the single tab is styled by StringUtils.setBoldSize with 28, and the
        // force flag is needed because email mode has to be applied from the default false.
        StringUtils.setBoldSize(emailTab, 28);
        switchMode(true, true);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is called first so that getIntent, both here and later, returns the new
        // intent's extras instead of the ones the activity was first started with.
        setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        isBind = extras.getBoolean(bindExtraKey);
        // The null check covers a new intent that arrives before initView has assigned the field.
        if (inviteCodeEdit != null) inviteCodeEdit.setVisibility(isBind ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Nothing is pasted in bind mode, since the invite field is hidden there.
        if (!hasFocus || isBind) return;
        if (inviteCodeFilled) return;
        // The flag is set before the clipboard is read, so an empty clipboard (a null result) is
        // not retried on the next focus gain either.
        inviteCodeFilled = true;
        String text = ClipboardUtils.getText();
        if (text != null) inviteCodeEdit.setText(text);
    }

    /**
     * With force false, a call for the mode already shown does nothing; tab clicks use that path.
     * initView passes true so that the first call applies the styling even when it matches the
     * default emailMode.
     */
    public final void switchMode(boolean email, boolean force) {
        if (emailMode == email && !force) return;
        emailMode = email;

        // The selected tab is drawn at 22 dp in opaque black and the other at 18 dp in
        // defaultText. Only the selected mode's layout and input field stay visible.
        if (email) {
            emailTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            emailTab.setTextColor(0xFF000000);
            emailLayout.setVisibility(View.VISIBLE);
            emailEdit.setVisibility(View.VISIBLE);

            phoneTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            phoneTab.setTextColor(ContextCompat.getColor(this, R.color.defaultText));
            phoneLayout.setVisibility(View.GONE);
            phoneEdit.setVisibility(View.GONE);
            // The verify-code row follows the flag of the mode being shown. With e-mail
            // verification on and phone verification off, for example, the row shows only on the
            // e-mail tab.
            verifyCodeContainer.setVisibility(emailVerifyEnabled ? View.VISIBLE : View.GONE);
        } else {
            emailTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            emailTab.setTextColor(ContextCompat.getColor(this, R.color.defaultText));
            emailLayout.setVisibility(View.GONE);
            emailEdit.setVisibility(View.GONE);

            phoneTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            phoneTab.setTextColor(0xFF000000);
            phoneLayout.setVisibility(View.VISIBLE);
            phoneEdit.setVisibility(View.VISIBLE);
            verifyCodeContainer.setVisibility(phoneVerifyEnabled ? View.VISIBLE : View.GONE);
        }
        // The set of visible required fields has just changed, so the button state is recomputed.
        updateRegisterButton();
    }

    public final void updateRegisterButton() {
        boolean enabled;
        if (emailMode) {
            // Only emptiness is checked here; email, phone and password formats are checked on
            // click. The verify code counts only when the current mode's verification flag is on,
            // and the invite code only when the invite is forced and its field is shown (not in bind
            // mode, where binding sends none).
            enabled = (!StringFormatter.isEmpty(emailEdit)) && (!emailVerifyEnabled || !StringFormatter.isEmpty(verifyCodeEdit)) && (!StringFormatter.isEmpty(passwordEdit)) && (!inviteRequired || isBind || !StringFormatter.isEmpty(inviteCodeEdit));
        } else {
            // Example: in phone mode with phoneVerifyEnabled false, inviteRequired true and isBind
            // false, the button needs a phone number, a password and an invite code. An empty
            // verify-code field is ignored.
            enabled = (!StringFormatter.isEmpty(phoneEdit)) && (!phoneVerifyEnabled || !StringFormatter.isEmpty(verifyCodeEdit)) && (!StringFormatter.isEmpty(passwordEdit)) && (!inviteRequired || isBind || !StringFormatter.isEmpty(inviteCodeEdit));
        }
        registerButton.setEnabled(enabled);
    }

    public final void showAgreementDialog(Runnable agreeCallback) {
        DialogBuilder dialog = new DialogBuilder(this);
        // The title is stored on the builder and, when the title view already exists, also pushed
        // into it and refreshed.
        String title = dialog.title = getString(R.string.read_and_agree);
        TextView titleView = dialog.titleView;
        if (titleView != null) {
            titleView.setText(title);
            dialog.refreshTitle();
        }
        String fullText = getString(R.string.login_agreement);
        SpannableString spannableString = new SpannableString(fullText);
        String agrStr = getString(R.string.register_user_agreement);
        String privStr = getString(R.string.register_privacy_policy);
        // indexOf finds the first occurrence of each link label inside login_agreement. For "Agree
        // to User Agreement and Privacy Policy", "User Agreement" starts at 9 and its span covers
        // 9 to 23.
        int agreementStart = fullText.indexOf(agrStr);
        // When a translated label does not appear in the full text, indexOf returns -1 and that
        // link is left without a span.
        if (agreementStart != -1) {
            spannableString.setSpan(new LinkSpan(this, 0), agreementStart, agreementStart + agrStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int privacyStart = fullText.indexOf(privStr);
        if (privacyStart != -1) {
            spannableString.setSpan(new LinkSpan(this, 1), privacyStart, privacyStart + privStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        dialog.setMessage(spannableString);
        dialog.setNegativeText(getString(R.string.disagree));
        dialog.setPositiveText(getString(R.string.agree));
        // The agree callback is handed to a TaskChain that becomes the confirm action. Pressing
        // the negative button sets nothing here.
        dialog.onConfirm = new TaskChain(24, this, agreeCallback);
        dialog.show();
    }

    public final void registerByEmail(String email, String password, String verifyCode, String inviteCode) {
        AuthRepository authRepository = AuthRepository.getInstance();
        // The type is 0 (e-mail) here and 1 (phone) in registerByPhone; it is the only difference between
        // the two requests.
        RegisterRequest registerRequest = new RegisterRequest(0, email, password, verifyCode, inviteCode);
        // The pipeline is built in this order: the request, a switch to the main thread, a
        // doOnSubscribe hook, and a doFinally hook, which runs after success, error or disposal.
        // Then comes another switch to the main thread and the AutoDispose scope.
        Single request = authRepository.api.execute(registerRequest).observeOn(AndroidSchedulers.mainThread());
        InstanceCreator dispatcher = new InstanceCreator(17);
        Single mapped = request.doOnSubscribe(dispatcher);
        EndLoadingAction fallback = new EndLoadingAction(0);
        Single single = mapped.doFinally(fallback).observeOn(AndroidSchedulers.mainThread());
        // Results are delivered until the activity is destroyed
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
        // Success goes to ResultConsumer with index 4 and errors go to ActionDispatcher with the
        // ToastReporter. The error handler is built the same way for every request in this class.
        ResultConsumer onResult = new ResultConsumer(this, 4);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        SingleSubscribeProxy scope = (SingleSubscribeProxy) single.as(converter);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onError);
        // A NullPointerException is rethrown unchanged. Any other Throwable raised during
        // subscribe is wrapped by StringFormatter.newFailure with the message "subscribeActual
        // failed".
        try {
            scope.subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.newFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * The phone number arrives with its spaces already removed by onThrottleClick. Apart from the
     * request type, only the success index differs from registerByEmail: 3 here.
     */
    public final void registerByPhone(String phone, String password, String verifyCode, String inviteCode) {
        AuthRepository authRepository = AuthRepository.getInstance();
        RegisterRequest registerRequest = new RegisterRequest(1, phone, password, verifyCode, inviteCode);
        Single request = authRepository.api.execute(registerRequest).observeOn(AndroidSchedulers.mainThread());
        InstanceCreator dispatcher = new InstanceCreator(17);
        Single mapped = request.doOnSubscribe(dispatcher);
        EndLoadingAction fallback = new EndLoadingAction(0);
        Single single = mapped.doFinally(fallback).observeOn(AndroidSchedulers.mainThread());
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
        ResultConsumer onResult = new ResultConsumer(this, 3);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        SingleSubscribeProxy scope = (SingleSubscribeProxy) single.as(converter);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onError);
        try {
            scope.subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.newFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * Binding posts a plain parameter map to /api/user/bindEmail and sends no invite code. Its
     * response is decoded as BindEmailBean.
     */
    public final void bindEmail(String email, String password, String verifyCode) {
        UserInfoMapper userInfoMapper = UserInfoMapper.getInstance();
        HashMap params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        // verifyCode is null when e-mail verification is off, because onThrottleClick never reads
        // the field in that case. The verify_code key is then left out of the request.
        if (verifyCode != null) {
            params.put("verify_code", verifyCode);
        }
        TaskRequest apiRequest = new TaskRequest("/api/user/bindEmail");
        apiRequest.params = params;
        Single request = apiRequest.toSingle(BindEmailBean.class).observeOn(AndroidSchedulers.mainThread());
        BindCallback bindCallback = new BindCallback(userInfoMapper, email, 0);
        // The bind response is passed to BindCallback, which carries the user-info mapper, the
        // e-mail and type 0, through flatMap. Only the Single that it returns reaches the result
        // consumer, which has index 2.
        Single bound = request.flatMap(bindCallback).observeOn(AndroidSchedulers.mainThread());
        InstanceCreator dispatcher = new InstanceCreator(17);
        Single mapped = bound.doOnSubscribe(dispatcher);
        EndLoadingAction fallback = new EndLoadingAction(0);
        Single single = mapped.doFinally(fallback).observeOn(AndroidSchedulers.mainThread());
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
        ResultConsumer onResult = new ResultConsumer(this, 2);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        SingleSubscribeProxy scope = (SingleSubscribeProxy) single.as(converter);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onError);
        try {
            scope.subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.newFailure(e, "subscribeActual failed", e);
        }
    }

    /**
     * Mirrors bindEmail for the phone number: the request goes to /api/user/bindPhone, decodes as
     * BindPhoneBean, uses BindCallback type 1 and success index 5.
     */
    public final void bindPhone(String phone, String password, String verifyCode) {
        UserInfoMapper userInfoMapper = UserInfoMapper.getInstance();
        HashMap params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        if (verifyCode != null) {
            params.put("verify_code", verifyCode);
        }
        TaskRequest apiRequest = new TaskRequest("/api/user/bindPhone");
        apiRequest.params = params;
        Single request = apiRequest.toSingle(BindPhoneBean.class).observeOn(AndroidSchedulers.mainThread());
        BindCallback bindCallback = new BindCallback(userInfoMapper, phone, 1);
        Single bound = request.flatMap(bindCallback).observeOn(AndroidSchedulers.mainThread());
        InstanceCreator dispatcher = new InstanceCreator(17);
        Single mapped = bound.doOnSubscribe(dispatcher);
        EndLoadingAction fallback = new EndLoadingAction(0);
        Single single = mapped.doFinally(fallback).observeOn(AndroidSchedulers.mainThread());
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
        AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
        ResultConsumer onResult = new ResultConsumer(this, 5);
        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
        ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
        SingleSubscribeProxy scope = (SingleSubscribeProxy) single.as(converter);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onError);
        try {
            scope.subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw StringFormatter.newFailure(e, "subscribeActual failed", e);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is handed to ClickDispatcher together with this activity. The handling for
        // each view is in onThrottleClick.
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public void onThrottleClick(View view) {
        int id = view.getId();
        if (id == R.id.email_tab) {
            // Tab clicks pass force false, so tapping the tab that is already selected redraws
            // nothing.
            switchMode(true, false);

        } else if (id == R.id.phone_tab) {
            switchMode(false, false);

        } else if (id == R.id.send_code_button) {
            if (emailMode) {
                String email = StringFormatter.getText(emailEdit);
                if (!RegexUtils.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email)) {
                    ServiceLocator.get(ToastReporter.class).showWarning(R.string.input_email_first);
                } else {
                    Single request = VerifyCodeService.getInstance().sendEmailCode(email).observeOn(AndroidSchedulers.mainThread());
                    InstanceCreator dispatcher = new InstanceCreator(17);
                    Single mapped = request.doOnSubscribe(dispatcher);
                    EndLoadingAction fallback = new EndLoadingAction(0);
                    Single single = mapped.doFinally(fallback).observeOn(AndroidSchedulers.mainThread());
                    Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
                    AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
                    // The code-send result goes to ResultConsumer with index 0 for e-mail and 1
                    // for phone.
                    ResultConsumer onResult = new ResultConsumer(this, 0);
                    ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
                    ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
                    SingleSubscribeProxy scope = (SingleSubscribeProxy) single.as(converter);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onError);
                    try {
                        scope.subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw StringFormatter.newFailure(e, "subscribeActual failed", e);
                    }
                }
            } else {
                // Spaces are removed before matching, and the pattern wants a 1 followed by ten
                // digits. "138 0013 8000" becomes "13800138000" and passes; "+8613800138000" fails
                // on the plus sign.
                String phone = phoneEdit.getText().toString().replace(" ", "");
                if (!RegexUtils.matches("^[1]\\d{10}$", phone)) {
                    ServiceLocator.get(ToastReporter.class).showWarning(R.string.input_phone_first);
                } else {
                    Single request = VerifyCodeService.getInstance().sendPhoneCode(phone).observeOn(AndroidSchedulers.mainThread());
                    InstanceCreator dispatcher = new InstanceCreator(17);
                    Single mapped = request.doOnSubscribe(dispatcher);
                    EndLoadingAction fallback = new EndLoadingAction(0);
                    Single single = mapped.doFinally(fallback).observeOn(AndroidSchedulers.mainThread());
                    Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
                    AutoDisposeConverter converter = StringUtils.bindLifecycle(AndroidLifecycleScopeProvider.from(getLifecycle(), event));
                    ResultConsumer onResult = new ResultConsumer(this, 1);
                    ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
                    ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
                    SingleSubscribeProxy scope = (SingleSubscribeProxy) single.as(converter);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onResult, onError);
                    try {
                        scope.subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        throw StringFormatter.newFailure(e, "subscribeActual failed", e);
                    }
                }
            }

        } else if (id == R.id.back_button) {
            finish();

        } else if (id == R.id.register_button) {
            if (emailMode) {
                String email = StringFormatter.getText(emailEdit);
                if (!RegexUtils.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email)) {
                    ServiceLocator.get(ToastReporter.class).showWarning(R.string.input_email_first);
                } else {
                    // When verification is off for this mode, the code is null instead of the
                    // field text. That null is what makes bindEmail leave out verify_code.
                    String verifyCode = emailVerifyEnabled ? StringFormatter.getText(verifyCodeEdit) : null;
                    String password = StringFormatter.getText(passwordEdit);
                    if (!PasswordUtils.isValid(password)) {
                        ServiceLocator.get(ToastReporter.class).showWarning(R.string.password_tips);
                    } else {
                        String inviteCode = StringFormatter.getText(inviteCodeEdit);
                        ConfigBean config = (ConfigBean) ConfigManager.getHolder().value;
                        if (config != null) {
                            boolean filtered = false;
                            // 1: only listed domains are allowed, 2: listed domains are blocked
                            int filterMode = config.getMail_filter_mode();
                            if (filterMode == 1) {
                                // The e-mail pattern has already passed and allows exactly one
                                // '@', so index 1 of the split always exists and holds the whole
                                // domain.
                                String domain = email.split("@", 2)[1];
                                boolean found = false;
                                for (String item : config.getMail_filter_list()) {
                                    if (item.equalsIgnoreCase(domain)) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    ServiceLocator.get(ToastReporter.class).showError(StringUtils.format(getString(R.string.email_filted), domain));
                                    filtered = true;
                                }
                            } else if (filterMode == 2) {
                                String domain = email.split("@", 2)[1];
                                for (String item : config.getMail_filter_list()) {
                                    if (item.equalsIgnoreCase(domain)) {
                                        filtered = true;
                                        break;
                                    }
                                }
                                if (filtered) {
                                    ServiceLocator.get(ToastReporter.class).showError(StringUtils.format(getString(R.string.email_filted), domain));
                                }
                            }
                            // A filtered address stops the click here, before the agreement check,
                            // so no dialog and no request follow it.
                            if (filtered) return;
                        }
                        // The agreement check comes last, after all format checks. With the box
                        // unticked, the inputs are captured in an AgreementCallback (0 for e-mail,
                        // 1 for phone) to be used after the user agrees in the dialog.
                        if (!agreedToTerms) {
                            showAgreementDialog(new AgreementCallback(this, email, password, verifyCode, inviteCode, 0));
                        } else if (isBind) {
                            bindEmail(email, password, verifyCode);
                        } else {
                            registerByEmail(email, password, verifyCode, inviteCode);
                        }
                    }
                }
            } else {
                String phone = phoneEdit.getText().toString().replace(" ", "");
                if (!RegexUtils.matches("^[1]\\d{10}$", phone)) {
                    ServiceLocator.get(ToastReporter.class).showWarning(R.string.input_phone_first);
                } else {
                    String verifyCode = phoneVerifyEnabled ? StringFormatter.getText(verifyCodeEdit) : null;
                    String password = StringFormatter.getText(passwordEdit);
                    if (!PasswordUtils.isValid(password)) {
                        ServiceLocator.get(ToastReporter.class).showWarning(R.string.password_tips);
                    } else {
                        // The invite code is read even in bind mode but only reaches
                        // registerByPhone. Phone registration has no domain-style filter.
                        String inviteCode = StringFormatter.getText(inviteCodeEdit);
                        if (!agreedToTerms) {
                            showAgreementDialog(new AgreementCallback(this, phone, password, verifyCode, inviteCode, 1));
                        } else if (isBind) {
                            bindPhone(phone, password, verifyCode);
                        } else {
                            registerByPhone(phone, password, verifyCode, inviteCode);
                        }
                    }
                }
            }

        } else if (id == R.id.agreement_checkbox) {
            // The tick flag and the checkbox's selected state change together, so later register
            // clicks see the current choice.
            agreedToTerms = !agreedToTerms;
            agreeCheckBox.setSelected(agreedToTerms);

        } else if (id == R.id.user_agreement_text) {
            // The link comes from the server config holder. A null or empty URL makes the click do
            // nothing; otherwise Navigator opens it with a localized title.
            String url = ((ServerConfigBean) StringFormatter.getServerHolder().value).getData().getUserAgreement();
            if (TextUtils.isEmpty(url)) return;
            Navigator.getInstance().open(url, getString(R.string.user_agreement));

        } else if (id == R.id.privacy_policy_text) {
            String url = ((ServerConfigBean) StringFormatter.getServerHolder().value).getData().getPrivacyPolicy();
            if (TextUtils.isEmpty(url)) return;
            Navigator.getInstance().open(url, getString(R.string.privacy_policy));
        }
    }

}
