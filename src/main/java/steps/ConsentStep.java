/*
 * Waits on a decision from the user. execute wraps a CallbackAdapter (26 for kind 0, 27 for any
 * other kind) in a Single, and its TaskEmitter completes the step. The shared PrivacyState carries
 * the current screen. attach shows the dialog for this kind again while state.emitter is non-null.
 */
package steps;

import androidx.activity.ComponentActivity;

import app.dispatch.CallbackAdapter;
import app.task.DisposableTask;

import io.reactivex.Single;

import java.util.HashMap;

import operators.TaskEmitter;
import startup.PrivacyState;

/** Kind 0: the privacy check; kind 1: the statement, once a day. Both wait on a dialog of the splash screen. */
public final class ConsentStep extends StartupStep {
    public final int kind;
    public final PrivacyState state = new PrivacyState();

    public ConsentStep(int kind) {
        this.kind = kind;
    }

    @Override
    public DisposableTask execute(HashMap params) {
        state.activity = owner;
        // Single.create runs the adapter only on subscription, so nothing starts before the task
        // is subscribed.
        return new DisposableTask(Single.create(e -> new CallbackAdapter(state, kind == 0 ? 26 : 27).subscribe(new TaskEmitter(e))));
    }

    @Override
    public void attach(ComponentActivity activity) {
        super.attach(activity);
        state.activity = activity;
        if (state.emitter != null) {
            if (kind == 0) {
                state.showPrivacy(activity);
            } else {
                state.showStatement(activity);
            }
        }
    }

    @Override
    public void onReleased(ComponentActivity activity) {
        super.onReleased(activity);
        state.activity = null;
    }
}
