package reactive;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Adds one step to a chain. Kind 0 continues with the Single the function returns (flatMap);
 * kind 1 maps the value with the function.
 */
public class ChainedTask extends Observable {
    public ChainedTask(Observable source, Object function, int kind) {
        super(build(source.single, (Function) function, kind));
    }

    private static Single build(Single source, Function function, int kind) {
        if (kind == 0) {
            return source.flatMap(value -> (SingleSource) function.apply(value));
        }
        return source.map(function);
    }
}
