package app.auth;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * A login step that fails with the original error, whatever it receives (kind 0 after a failed
 * logout, 1 after a finished one).
 */
public final class ErrorMapper implements Function<Object, Object> {
    public final int kind;
    public final Throwable error;

    public ErrorMapper(int kind, Throwable error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public Object apply(Object input) {
        return Single.error(error);
    }
}
