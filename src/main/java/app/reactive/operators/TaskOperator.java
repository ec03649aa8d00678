package app.reactive.operators;

import io.reactivex.functions.Action;

/**
 * kind 0: onFinish runs when the task ends, with a result or an error (for example, the loading
 * dialog hides).
 */
public class TaskOperator extends app.base.TaskSource {
    public TaskOperator(int kind, app.base.TaskSource source, Action onFinish) {
        super(source.single.doFinally(onFinish));
    }
}
