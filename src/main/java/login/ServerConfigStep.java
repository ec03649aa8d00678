package login;

import androidx.activity.ComponentActivity;
import androidx.core.util.Consumer;

import app.core.TaskRequest;
import app.core.TaskRunner;
import app.dialog.ConfirmDialog;
import app.dispatch.CallbackHandler;
import app.task.DisposableTask;
import app.util.MultiHolder;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import signals.Signal;
import steps.StartupStep;

/**
 * Start-up steps that may wait on a prompt. Without versionUrlConsumer: the server config, fetched,
 * cached and announced (CallbackHandler kinds 20, then 18 for the cached one on failure); with none
 * at all, a retry prompt (MultiHolder kind 24) runs callback again. With it: the update check on
 * the server config (CallbackHandler kind 19), whose prompt (TaskRunner kind 15) ends the step.
 */
public class ServerConfigStep extends StartupStep {
    /** True while the retry prompt is open. */
    public boolean pending;
    public Runnable callback;
    public final Consumer versionUrlConsumer;

    /** The update step's emitter while the update prompt is open. */
    public io.reactivex.SingleEmitter emitter;
    /** The update on offer. */
    public com.calvenia.centralhub.services.config.beans.AndroidBean androidBean;
    /** The screen the prompt shows on. */
    public ComponentActivity activity;

    public ServerConfigStep(Runnable callback) {
        this(callback, null);
    }

    public ServerConfigStep(Runnable callback, Consumer versionUrlConsumer) {
        this.callback = callback;
        this.versionUrlConsumer = versionUrlConsumer;
    }

    @Override
    public DisposableTask execute(HashMap params) {
        activity = owner;
        if (versionUrlConsumer != null) {
            return new DisposableTask(Single.fromCallable(() -> new CallbackHandler(19).apply(store.ConfigManager.serverConfig().value))
                    .flatMap(result -> Single.create(new TaskRunner(15, this, result)))
                    .map(result -> (Object) Signal.DONE));
        }
        return new DisposableTask(new TaskRequest("/api/base/serverConfig").get(ServerConfigBean.class)
                .subscribeOn(Schedulers.io())
                .map(bean -> new CallbackHandler(20).apply(bean))
                .onErrorReturn(e -> {
                    Object cached = new CallbackHandler(18).apply(e);
                    if (cached == null) {
                        throw e instanceof Exception ? (Exception) e : new Exception(e);
                    }
                    return cached;
                })
                .map(bean -> (Object) Signal.DONE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> showRetry()));
    }

    private void showRetry() {
        pending = true;
        if (activity != null) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setTitleText(activity.getString(com.calvenia.vpn.R.string.startup_retry_title));
            dialog.setMessageText(activity.getString(com.calvenia.vpn.R.string.startup_retry_text));
            dialog.setCancelable(false);
            dialog.listener = new MultiHolder(this, 24);
            dialog.show();
        }
    }

    @Override
    public void attach(ComponentActivity activity) {
        super.attach(activity);
        this.activity = activity;
        if (pending) {
            showRetry();
        }
    }

    @Override
    public void onReleased(ComponentActivity activity) {
        super.onReleased(activity);
        this.activity = null;
    }
}
