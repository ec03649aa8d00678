package state;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The request state: extraHeaders go on every API request (HeaderInterceptor), e.g. the token.
 */
public final class TaskChain {
    private static final TaskChain STATE = new TaskChain();

    public final ConcurrentHashMap<String, String> extraHeaders = new ConcurrentHashMap<>();

    public static TaskChain getState() {
        return STATE;
    }
}
