/*
 * Shows a payment QR code from data passed in the launching intent. onReadArguments copies the pay
 * type, title, session and image URL into fields, and initView uses them. If a session is present,
 * a background task loads the code. Otherwise an image URL is loaded with Glide into an
 * ImageTarget. A styled tip names the payment method. Taps on the pay button go through
 * ClickDispatcher to onThrottleClick. There, below Android Q, a storage permission request runs
 * before a mapping step. Every subscription here is disposed when the activity reaches ON_DESTROY.
 */
package com.calvenia.vpn.ui;

import operators.DisposableObserver;
import operators.MappedSingle;
import operators.ObservedOnSingle;

import click.ClickDispatcher;
import navigation.BackCallback;

import schedulers.ThreadPools;

import images.ImageHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import uihelpers.ImageTarget;
import uihelpers.PayQRCodeCallbacks;
import app.dispatch.ActionDispatcher;

import com.bumptech.glide.Glide;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import support.ExceptionUtils;
import support.TextStyler;
import common.ThrottleClickListener;

import lifecyclescope.ScopedObserver;

import devices.PermissionCallback;
import devices.PermissionManager;

import core.Dimens;
import core.SingleTask;

import errors.LoggingErrorHandler;
import listeners.AgreementListener;
import report.ToastReporter;
import dialogs.AgreementDialog;

import prompts.PermissionDialog;

import mainthread.MainThread;
import locator.ServiceLocator;
import api.ApiResult;
import scope.ScopeConverter;
import sources.CallableSingle;
import sources.Completion;
import tools.StringUtils;
import base.BaseActivity;

/**
 * onClick passes every click to ClickDispatcher.dispatch, and the pay button's behaviour lives in
 * onThrottleClick.
 */
public class PayQRCodeActivity extends BaseActivity implements ThrottleClickListener {

    /**
     * Each key is prefixed with this class's full name, for example
     * "com.calvenia.vpn.ui.PayQRCodeActivity.payType", so it differs from bare keys used by other
     * screens.
     */
    public static final String EXTRA_PAY_TYPE
            = PayQRCodeActivity.class.getName() + ".payType";
    /**
     * Optional display name of the payment method, shown in the tip unless the pay type is
     * union_pay.
     */
    public static final String EXTRA_PAY_TYPE_TITLE
            = PayQRCodeActivity.class.getName() + ".payTypeTitle";
    /**
     * When present, this key selects the background load path in initView, and the image URL is
     * then ignored.
     */
    public static final String EXTRA_PAY_SESSION
            = PayQRCodeActivity.class.getName() + ".paySession";
    /**
     * URL of the QR image, used only when no pay session was passed.
     */
    public static final String EXTRA_IMG
            = PayQRCodeActivity.class.getName() + ".img";

    public CommonNavView navView;
    public ConstraintLayout contentLayout;
    public ImageView qrImage, logoImage;
    public TextView tipText;
    public Button payButton;

    /**
     * Callers must supply this extra, because initView calls payType.equals on it without a null
     * check.
     */
    public String payType;
    public String payTypeTitle;
    public String paySession;
    public String qrCodeUrl;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_qr_code;
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public final boolean onReadArguments(Bundle arguments) {
        if (!super.onReadArguments(arguments)) {
            return false;
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            finish();
            return false;
        }

        // getString returns null for an absent key, so each of these fields may be null from here
        // on.
        payType = extras.getString(EXTRA_PAY_TYPE);
        payTypeTitle = extras.getString(EXTRA_PAY_TYPE_TITLE);
        paySession = extras.getString(EXTRA_PAY_SESSION);
        qrCodeUrl = extras.getString(EXTRA_IMG);

        return true;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        navView = findViewById(R.id.navView);
        contentLayout = findViewById(R.id.contentLayout);
        qrImage = findViewById(R.id.qrImage);
        logoImage = findViewById(R.id.logoImage);
        tipText = findViewById(R.id.tipText);
        payButton = findViewById(R.id.payButton);

        navView.setListener(new PayQRCodeCallbacks(this, 2));
        getOnBackPressedDispatcher().addCallback(new BackCallback(this, 3));

        // Starts hidden; initView only attaches its click listener and never shows it.
        payButton.setVisibility(View.GONE);

        // A session takes priority, so qrCodeUrl is used only when paySession is null; with
        // neither set, no code is loaded here.
        if (paySession != null) {
            PayQRCodeCallbacks loader = new PayQRCodeCallbacks(this, 3);
            // The loader callable runs on the IO pool, and its result is delivered on the main
            // thread.
            SingleTask request = new CallableSingle(loader, 1)
                    .subscribeOn(ThreadPools.IO)
                    .observeOn(MainThread.scheduler());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            // Binds the subscription to this activity's ON_DESTROY event, so AutoDispose disposes
            // it when the activity is destroyed.
            ScopeConverter converter = StringUtils.autoDisposable(
                    AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            PayQRCodeCallbacks onLoaded = new PayQRCodeCallbacks(this, 4);
            ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
            // Load failures are passed to the shared ToastReporter instead of being thrown.
            ActionDispatcher onError = new ActionDispatcher(toastReporter, 6);
            Completion scope = (Completion) converter.scope;
            DisposableObserver observer = new DisposableObserver(onLoaded, onError);
            // Subscribes directly; unexpected failures are rethrown as NullPointerException.
            try {
                request.subscribeActual(new ScopedObserver(scope, observer));
            } catch (NullPointerException e) {
                // A NullPointerException passes through unchanged, so only other throwables are
                // wrapped by toNullPointer.
                throw e;
            } catch (Throwable e) {
                throw ExceptionUtils.toNullPointer(e, "subscribeActual failed", e);
            }
        } else if (qrCodeUrl != null) {
            ImageHelper.getInstance();
            String url = qrCodeUrl;
            ImageTarget target = new ImageTarget(this);
            // A Glide load starts only when ImageHelper reports this activity usable and the URL
            // is non-empty; otherwise no load is started.
            if (ImageHelper.isUsable(this) && !TextUtils.isEmpty(url)) {
                Glide.with(this).asBitmap().load(url).into(target);
            }
        }

        // The tip is built from three runs: the scan tip paired with white, the payment name
        // paired with colorPrimary, and the close-page tip paired with white. Each run uses a 16
        // size converted by Dimens.toPixels.
        TextStyler styler = TextStyler.with(tipText);
        styler.append(getString(R.string.scan_qr_code_tip));
        styler.color = ContextCompat.getColor(this, R.color.white);
        styler.size = Dimens.toPixels(16.0F);
        styler.bold = false;
        // For union_pay the localized name is used; any other type shows payTypeTitle, which is
        // null if that extra was absent.
        styler.append(payType.equals("union_pay") ? getString(R.string.union_pay) : payTypeTitle);
        styler.color = ContextCompat.getColor(this, R.color.colorPrimary);
        styler.size = Dimens.toPixels(16.0F);
        styler.bold = false;
        styler.append(getString(R.string.close_page_pay_tip));
        styler.color = ContextCompat.getColor(this, R.color.white);
        styler.size = Dimens.toPixels(16.0F);
        styler.bold = false;
        styler.create();

        payButton.setOnClickListener(this);
    }

    /**
     * Builds four styled runs: the app name in 14 size, then three lines in 12 size (terms joined
     * with agree, privacy joined with disagree, and the attention text), all paired with
     * alertDialogTitle.
     */
    public final void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog(this);

        final TextStyler styler = new TextStyler();
        styler.append(getString(R.string.app_name) + "\n\n");
        styler.color = ContextCompat.getColor(this, R.color.alertDialogTitle);
        styler.size = Dimens.toPixels(14.0F);
        styler.bold = false;

        final String terms = StringUtils.join(getString(R.string.terms_and_conditions), getString(R.string.agree)).concat("\n");
        styler.append(terms);
        styler.color = ContextCompat.getColor(this, R.color.alertDialogTitle);
        styler.size = Dimens.toPixels(12.0F);
        styler.bold = false;

        final String privacy = StringUtils.join(getString(R.string.privacy_policy), getString(R.string.disagree)).concat("\n");
        styler.append(privacy);
        styler.color = ContextCompat.getColor(this, R.color.alertDialogTitle);
        styler.size = Dimens.toPixels(12.0F);
        styler.bold = false;

        final String attention = getString(R.string.attention_0);
        styler.append(attention);
        styler.color = ContextCompat.getColor(this, R.color.alertDialogTitle);
        styler.size = Dimens.toPixels(12.0F);
        styler.bold = false;

        // The content is set before initLayout is called, and the button texts and listener are
        // set after it.
        dialog.setContent(styler.create());
        dialog.initLayout();
        dialog.setPositiveText(getString(R.string.disagree));
        dialog.setNegativeText(getString(R.string.agree));
        // The dialog is made non-cancelable, so it can only be closed through its buttons and
        // listener.
        dialog.setCancelable(false);
        dialog.listener = new AgreementListener(this, 20);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onThrottleClick(View v) {
        // Only payButton is handled; clicks on any other view id do nothing.
        int id = v.getId();
        if (id == R.id.payButton) {
            PermissionDialog requestDialog = new PermissionDialog(getString(R.string.permission_camera_dialog_title),
                    getString(R.string.storage_permission), getString(R.string.permission_camera_dialog_positive), 21);
            PermissionDialog deniedDialog = new PermissionDialog(getString(R.string.permission_camera_dialog_title_denied),
                    getString(R.string.storage_permission), getString(R.string.permission_camera_dialog_negative_denied), 21);

            SingleTask request;
            // On Android Q and later, where scoped storage applies, the permission step becomes an
            // immediate success, so the chain continues without a prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                request = SingleTask.just(ApiResult.SUCCESS);
            } else {
                PermissionManager permissionManager = ServiceLocator.get(PermissionManager.class);
                // Below Q, WRITE_EXTERNAL_STORAGE is requested; the two PermissionCallback objects
                // wrap the request dialog and the denied dialog.
                request = permissionManager.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new PermissionCallback(permissionManager, requestDialog, 0),
                        new PermissionCallback(permissionManager, deniedDialog, 1));
            }
            ObservedOnSingle observed = request.observeOn(MainThread.scheduler());
            PayQRCodeCallbacks mapper = new PayQRCodeCallbacks(this, 0);
            // The permission result is mapped on the main thread, and the mapped value is
            // delivered on the main thread again.
            SingleTask saveTask = new MappedSingle(observed, mapper, 0).observeOn(MainThread.scheduler());
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            ScopeConverter converter = StringUtils.autoDisposable(
                    AndroidLifecycleScopeProvider.from(getLifecycle(), event));
            PayQRCodeCallbacks onSaved = new PayQRCodeCallbacks(this, 1);
            // Unlike the load in initView, errors here go to a logging handler and do not show a
            // toast.
            LoggingErrorHandler onError = new LoggingErrorHandler(20);
            Completion scope = (Completion) converter.scope;
            DisposableObserver observer = new DisposableObserver(onSaved, onError);
            try {
                saveTask.subscribeActual(new ScopedObserver(scope, observer));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionUtils.toNullPointer(e, "subscribeActual failed", e);
            }
        }
    }
}
