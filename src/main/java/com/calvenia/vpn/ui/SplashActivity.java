/*
 * Launch screen that installs the AndroidX splash screen and then drives InitManager's startup
 * steps from onReadArguments. If initialization has already finished, it posts a PendingRunnable
 * to the main handler. Otherwise it becomes the manager's owner, adds the manager's lifecycle
 * observer, and either re-attaches to the running step or starts step 0. startMainActivity opens
 * MainActivity as the root of a fresh task.
 */
package com.calvenia.vpn.ui;

import com.calvenia.vpn.R;
import network.PendingRunnable;

import callbacks.BackKeyCallback;

import core.AppRuntime;
import core.ThreadUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import base.BaseActivity;

import com.calvenia.vpn.manager.init.InitListener;
import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.ui.main.MainActivity;

import me.jessyan.autosize.internal.CancelAdapt;

import steps.StartupStep;

import navigation.Navigator;

public class SplashActivity extends BaseActivity implements CancelAdapt, InitListener {
    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final int getInsetViewId() {
        return R.id.status_bar_space;
    }

    @Override
    public final int getStatusBarStyle() {
        return 0;
    }

    @Override
    public final boolean onReadArguments(Bundle savedInstanceState) {
        // Launched again from the launcher while the task already exists: close this extra instance
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            // Only a launcher MAIN intent is dropped. Any other intent that reaches a non-root
            // instance carries on with the normal startup below.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return false;
            }
        }

        InitManager manager = InitManager.getInstance();
        if (manager.finished) {
            PendingRunnable runnable = new PendingRunnable(12, manager, this);
            // A delay of 0 still defers the runnable to a later main-loop pass, instead of running
            // it inside onReadArguments.
            ThreadUtils.mainHandler.postDelayed(runnable, 0L);
        } else {
            // releaseOwner runs before the finishing check, so the manager is released even when
            // this instance is finishing and never claims it.
            manager.releaseOwner();
            if (!isFinishing() && !isDestroyed()) {
                manager.owner = this;
                getLifecycle().addObserver(manager.lifecycleObserver);
                int step = manager.currentStep;
                // -1 leads to runStep(0). Any other index re-attaches this activity to the step
                // already in progress, so a recreated splash does not restart the sequence.
                if (step != -1) {
                    ((StartupStep) manager.steps.get(step)).attach(this);
                } else {
                    manager.runStep(0);
                }
            }
        }
        return true;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        getOnBackPressedDispatcher().addCallback(new BackKeyCallback(this, 4));

        // The flags are stored even when insetsController is null, and false asks for
        // light-coloured bar icons.
        lightStatusBars = false;
        if (insetsController != null) insetsController.setAppearanceLightStatusBars(false);
        lightNavigationBars = false;
        if (insetsController != null) insetsController.setAppearanceLightNavigationBars(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash screen library requires this call before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    public final void startMainActivity() {
        Navigator navigator = Navigator.getInstance();
        Intent intent = new Intent(AppRuntime.getContext(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a new task and removes
        // the splash screen and everything else from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        navigator.start(AppRuntime.getTopActivity(), intent, null);
    }
}
