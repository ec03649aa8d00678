package app.action;

import androidx.core.util.Supplier;

import app.dispatch.CallbackAdapter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * A Google/Firebase sign-in step, run by CallbackAdapter's kinds of the same numbers: 14 the
 * sign-in task for the credential in target, 15 the ID token task of the user in target, 16 runs
 * the task of the step in target and hands its result on.
 */
public final class AuthAction implements SingleOnSubscribe<Object>, Supplier<Object> {
    public final Object target;
    public final int kind;

    public AuthAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new CallbackAdapter(target, kind).get();
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        new CallbackAdapter(target, 16).subscribe(new operators.Emitter() {
            public void onSuccess(Object value) {
                emitter.onSuccess(value);
            }

            public void onError(Throwable error) {
                emitter.onError(error);
            }
        });
    }
}
