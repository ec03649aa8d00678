package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import operators.Emitter;

/**
 * Hands a finished Play services task to the emitter: its result, or its error.
 */
public final class TaskCompletionListener implements OnCompleteListener<Object> {
    public final Emitter emitter;

    public TaskCompletionListener(Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            emitter.onSuccess(task.getResult());
        } else {
            Exception e = task.getException();
            emitter.onError(e != null ? e : new IllegalStateException("Task failed"));
        }
    }
}
