package app.core;

import F6.Q_2;

/**
 * Turns one HTTP answer of a request into the value the caller waits for.
 */
public interface ResponseParser {
    Object parseResponse(Q_2 httpChain, RequestBuilder requestBuilder) throws Exception;
}
