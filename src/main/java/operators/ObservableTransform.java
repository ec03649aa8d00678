package operators;

import core.ReactiveSource;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Adds an end action to a chain. Kind 0 runs the action once the chain ends, whether by success,
 * error or disposal (doFinally); other kinds run the consumer on each error (doOnError).
 */
public class ObservableTransform extends ReactiveSource {
    public ObservableTransform(int kind, ReactiveSource source, Object action) {
        super(build(kind, source.observable, action));
    }

    private static Observable build(int kind, Observable source, Object action) {
        if (kind == 0) {
            return source.doFinally((Action) action);
        }
        return source.doOnError((Consumer) action);
    }
}
