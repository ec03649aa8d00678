package executor;

import request.Request;

/**
 * Runs a request and returns its result.
 */
public interface RequestExecutor {
    Object execute(Request request);
}
