package streams;

import io.reactivex.Single;

/**
 * A stream that delivers on the scheduler given to observeOn.
 */
public class ObserveOnStream extends reactive.Stream {
    public ObserveOnStream(Single<?> single) {
        super(single);
    }

    /**
     * Runs next after this stream has finished; its value replaces this stream's value.
     */
    public ObserveOnStream andThen(java.util.concurrent.Callable<?> next) {
        return new ObserveOnStream(single.flatMap(v -> Single.fromCallable(next)));
    }
}
