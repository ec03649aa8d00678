/*
 * Runs a fixed list of startup steps one at a time against an owning activity, and all steps share
 * one parameter map. runStep records the index, gives the step the current owner, executes it on a
 * scheduler and subscribes a callback. Steps advance or retry by calling back into runStep, as
 * StepRunnable and InitConsumer do. Past the last index the sequence is marked finished, the owner
 * is released and, if one was attached, told to start the main activity.
 */
package com.calvenia.vpn.manager.init;

import app.dispatch.CallbackAdapter;

import app.task.DisposableTask;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleObserver;

import app.util.MultiHolder;

import com.calvenia.vpn.ui.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;

import scope.ScopeSource;

import login.ServerConfigStep;
import steps.ApiConfigStep;
import steps.ConsentStep;
import steps.StartupStep;
import steps.SilentStep;

import handlers.FallbackHandlers;
import schedulers.SchedulerProvider;
import text.StringUtils;
import tasks.TaskChain;

public final class InitManager {
    public static InitManager instance;
    public ComponentActivity owner;

    public final ArrayList steps = new ArrayList();
    public boolean finished = false;
    /**
     * -1 means no step is running, either before the first runStep or after the sequence has
     * finished.
     */
    public int currentStep = -1;
    /**
     * The same map is passed to every step's execute, so values one step puts in are seen by later
     * steps and by rerun steps.
     */
    public final HashMap params = new HashMap();

    public final LifecycleObserver lifecycleObserver = new OwnerLifecycleObserver(this);

    public static InitManager getInstance() {
        if (instance == null) {
            instance = new InitManager();
        }
        return instance;
    }

    /**
     * List order is run order. Indices 1, 5 and 6 get StepRunnable callbacks that rerun whichever
     * step is current, and index 6 also gets an InitConsumer that reruns the step before it.
     */
    public InitManager() {
        this.steps.add(new ConsentStep(0));
        this.steps.add(new ApiConfigStep(new StepRunnable(this, 0)));
        this.steps.add(new SilentStep(3));

        this.steps.add(new ConsentStep(1));
        this.steps.add(new SilentStep(2));

        this.steps.add(new ServerConfigStep(new StepRunnable(this, 1)));

        this.steps.add(new ServerConfigStep(new StepRunnable(this, 2), new InitConsumer(this, 0)));
        this.steps.add(new SilentStep(0));

        this.steps.add(new SilentStep(1));
    }

    // Detaches from the owning activity; an unfinished current step is told about it.
    public final ComponentActivity releaseOwner() {
        ComponentActivity activity = this.owner;
        if (activity == null) {
            activity = null;
        }
        if (activity != null) {
            this.owner = null;
            activity.getLifecycle().removeObserver(this.lifecycleObserver);
            if (!this.finished) {
                int step = this.currentStep;
                if (step != -1) {
                    ((StartupStep) this.steps.get(step)).onReleased(activity);
                }
            }
        }
        return activity;
    }

    public final void runStep(int step) {
        // Any index at or beyond the list size ends the sequence; with nine steps, runStep(9)
        // finishes.
        if (step >= this.steps.size()) {
            this.finished = true;
            this.currentStep = -1;
            // finished is set before releaseOwner, so releaseOwner skips onReleased. The activity
            // it returns is cast through InitListener to SplashActivity.
            InitListener listener = (InitListener) this.releaseOwner();
            if (listener != null) {
                ((SplashActivity) listener).startMainActivity();
                return;
            }
            return;
        }
        this.currentStep = step;
        StartupStep factory = (StartupStep) this.steps.get(step);
        // The owner may be null, for example after releaseOwner, and the step then gets no
        // activity.
        ComponentActivity activity = this.owner;
        if (activity == null) {
            activity = null;
        }
        factory.owner = activity;
        DisposableTask task = factory.execute(this.params).scheduleOn(SchedulerProvider.get());
        MultiHolder holder = StringUtils.bind(ScopeSource.DEFAULT);

        // Results go to a CallbackAdapter on this manager and errors go to the shared fallback
        // handler. The holder binds the chain to the default scope.
        new TaskChain(22, holder, task)
                .subscribe(new CallbackAdapter(this, 19), FallbackHandlers.ERROR);
    }
}
