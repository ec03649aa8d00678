package state;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The request state: extraHeaders go on every API request (HeaderInterceptor), e.g. the token.
 */
public final class RequestState {
    private static final RequestState STATE = new RequestState();

    public final ConcurrentHashMap<String, String> extraHeaders = new ConcurrentHashMap<>();

    public static RequestState getState() {
        return STATE;
    }
}
