package app.core;

import retrofit2.Response;

/**
 * Turns one HTTP answer of a request into the value the caller waits for.
 */
public interface ResponseParser {
    Object parseResponse(Response httpChain, RequestBuilder requestBuilder) throws Exception;
}
