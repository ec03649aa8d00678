package reactive;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

/**
 * The end step of a chain. Kind 0 runs the action when the chain ends either way (doFinally, for
 * example to end the loading); other kinds turn an error into a value.
 */
public class ResultTask extends Observable {
    public ResultTask(int kind, Observable source, Object operator) {
        super(build(kind, source.single, operator));
    }

    private static Single build(int kind, Single source, Object operator) {
        if (kind == 0) {
            return source.doFinally((Action) operator);
        }
        return source.onErrorReturn((Function) operator);
    }
}
