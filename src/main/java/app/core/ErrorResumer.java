package app.core;

import io.reactivex.functions.Function;

/**
 * Turns a request's failure into the app's ApiException (see TaskRunner kind 14).
 */
public final class ErrorResumer implements Function<Object, Object> {
    public final RequestBuilder request;
    public final int kind;

    public ErrorResumer(RequestBuilder request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) throws Exception {
        return new TaskRunner(14, null, "[" + request.describe() + "]").apply(error);
    }
}
