/*
 * Maps a raw Retrofit response to the value a request chain emits. A ResponseParser in parser
 * takes over entirely; otherwise an unsuccessful HTTP status becomes an ApiException and a
 * successful one yields the body text.
 */
package app.core;

import retrofit2.Response;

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
        Response chain = (Response) obj;
        if (parser instanceof ResponseParser) {
            return ((ResponseParser) parser).parseResponse(chain, request);
        }
        // The message is the HTTP status message followed by the request's describe() in brackets,
        // such as "Not Found[user/info]", with code 0.
        if (!chain.raw.isSuccessful()) {
            throw new errors.ApiException(chain.raw.message() + "[" + request.describe() + "]", 0, null);
        }
        // A null body maps to ApiResult.EMPTY because an RxJava Single cannot emit null.
        return chain.body == null ? api.ApiResult.EMPTY : chain.body;
    }
}
