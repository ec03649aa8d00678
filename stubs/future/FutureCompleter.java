// Stand-in for the completion helpers of Retrofit's CompletableFuture call adapter, under the names MultiHolder uses.
package future;

import common.HttpException;
import http.ResponseFuture;

import java.util.concurrent.CompletableFuture;

public final class FutureCompleter {
    private FutureCompleter() {
    }

    public static boolean complete(ResponseFuture future, Object value) {
        return future.complete(value);
    }

    public static boolean completeWithError(ResponseFuture future, HttpException error) {
        return future.completeExceptionally(error);
    }

    public static boolean failFuture(CompletableFuture future, Throwable error) {
        return future.completeExceptionally(error);
    }
}
