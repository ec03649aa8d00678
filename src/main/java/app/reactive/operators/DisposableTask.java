package app.reactive.operators;

import io.reactivex.functions.Consumer;

/**
 * kind 1: onSubscribe runs when the task is subscribed (for example, the loading dialog shows).
 */
public class DisposableTask extends app.base.TaskSource {
    public DisposableTask(app.base.TaskSource source, Consumer onSubscribe, int kind) {
        super(source.single.doOnSubscribe(d -> onSubscribe.accept(d)));
    }
}
