/*
 * Picks one Single per kind and returns it as a DisposableTask that delivers on the main thread.
 * Kinds 1 and 2 end in Signal.DONE even on failure. Errors of kinds 0 and 3 pass through, and any
 * kind other than 0, 1 or 2 takes the default branch.
 */
package steps;

import app.core.TaskRunner;
import app.dispatch.CallbackAdapter;
import app.dispatch.CallbackHandler;
import app.dispatch.ActionDispatcher;
import app.task.DisposableTask;
import app.transition.TaskDispatcher;

import api.ApiResult;

import device.IdentifierSource;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import oaid.OaidState;
import operators.TaskEmitter;
import signals.Signal;

/**
 * Start-up steps without a prompt. Kind 0: the token migration from the source app (CallbackAdapter
 * kind 25); 1: the device id (GUID) and the OAID; 2: activate (TaskDispatcher kind 9); 3: the data
 * center's managers start (CallbackHandler kind 17). A failure of 1 is logged, one of 2 ignored; start-up goes on.
 */
public final class SilentStep extends StartupStep {
    /**
     * Static, so every kind 1 run uses this same identifier source.
     */
    public static final IdentifierSource GUID = new IdentifierSource();
    public final int kind;

    public SilentStep(int kind) {
        this.kind = kind;
    }

    @Override
    public DisposableTask execute(HashMap params) {
        Single<Object> work;
        switch (kind) {
            case 0:
                work = Single.create(e -> new CallbackAdapter(null, 25).subscribe(new TaskEmitter(e))).subscribeOn(Schedulers.io());
                break;
            case 1:
                // The device id value is dropped and replaced by the OAID task, which gets the
                // splash screen or, when none is up, the application context.
                work = Single.create(e -> new ActionDispatcher(GUID, 9).resolveDeviceIdentifier(new TaskEmitter(e)))
                        .flatMap(id -> Single.create(new TaskRunner(24, OaidState.instance, owner != null ? owner : core.AppRuntime.getContext())))
                        .map(id -> (Object) Signal.DONE)
                        .onErrorReturn(e -> {
                            // An error from either step goes to TaskDispatcher kind 18 and is then
                            // swallowed as DONE.
                            new TaskDispatcher(18).accept(e);
                            return Signal.DONE;
                        });
                break;
            case 2:
                // apply(null) yields a Single that flatMap subscribes to; any error, including one
                // thrown by apply or by the cast, becomes DONE.
                work = Single.fromCallable(() -> new TaskDispatcher(9).apply(null))
                        .flatMap(task -> (Single<Object>) task)
                        .subscribeOn(Schedulers.io())
                        .map(bean -> (Object) Signal.DONE)
                        .onErrorReturnItem(Signal.DONE);
                break;
            default:
                work = Single.fromCallable(() -> {
                    new CallbackHandler(17).accept(ApiResult.NONE);
                    return Signal.DONE;
                });
                break;
        }
        // Only kinds 0 and 2 set subscribeOn, so kinds 1 and 3 start on the subscribing thread.
        return new DisposableTask(work.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
    }
}
