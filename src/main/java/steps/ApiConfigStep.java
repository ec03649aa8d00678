/*
 * Runs the config request on an io thread, hands the bean to CallbackHandler kind 15, turns the
 * result into a DONE signal and delivers it on the main thread. Errors go to a CallbackAdapter
 * built on retryState. retryState holds the current splash screen: execute, attach and onReleased
 * keep its activity in step with owner. That lets attach show the retry prompt again when failed
 * is set.
 */
package steps;

import androidx.activity.ComponentActivity;

import app.core.TaskRequest;
import app.dispatch.CallbackAdapter;
import app.dispatch.CallbackHandler;
import app.task.DisposableTask;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import signals.Signal;
import startup.RetryState;

/** The API config: fetched, cached and announced (CallbackHandler kind 15); a failure offers retry. */
public final class ApiConfigStep extends StartupStep {
    public final RetryState retryState;

    public ApiConfigStep(Runnable retry) {
        retryState = new RetryState(retry);
    }

    @Override
    public DisposableTask execute(HashMap params) {
        // owner may be null here if the splash screen is gone; attach fills retryState.activity in
        // later.
        retryState.activity = owner;
        return new DisposableTask(new TaskRequest("/api/base/config").get(ConfigBean.class)
                .subscribeOn(Schedulers.io())
                .map(bean -> {
                    new CallbackHandler(15).apply(bean);
                    return Signal.DONE;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new CallbackAdapter(retryState, 24)::accept));
    }

    @Override
    public void attach(ComponentActivity activity) {
        super.attach(activity);
        retryState.activity = activity;
        if (retryState.failed) {
            retryState.show(activity);
        }
    }

    @Override
    public void onReleased(ComponentActivity activity) {
        super.onReleased(activity);
        retryState.activity = null;
    }
}
