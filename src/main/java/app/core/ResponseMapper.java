package app.core;

import F6.Q_2;

import io.reactivex.functions.Function;

/**
 * Maps a raw answer of request with parser (a ResponseParser); without one, the body text.
 */
public final class ResponseMapper implements Function<Object, Object> {
    public final RequestBuilder request;
    public final Object parser;
    public final int kind;

    public ResponseMapper(RequestBuilder request, Object parser, int kind) {
        this.request = request;
        this.parser = parser;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Q_2 chain = (Q_2) obj;
        if (parser instanceof ResponseParser) {
            return ((ResponseParser) parser).parseResponse(chain, request);
        }
        if (!chain.a.isSuccessful()) {
            throw new errors.ApiException(chain.a.message() + "[" + request.describe() + "]", 0, null);
        }
        return chain.b == null ? api.ApiResult.EMPTY : chain.b;
    }
}
