// Stand-in for the completion helpers of Retrofit's CompletableFuture call adapter, under the names MultiHolder uses.
package future;

import common.ParcelReadException;
import http.RequestStep;

import java.util.concurrent.CompletableFuture;

public final class FutureCompleter {
    private FutureCompleter() {
    }

    public static boolean complete(RequestStep future, Object value) {
        return future.complete(value);
    }

    public static boolean completeWithError(RequestStep future, ParcelReadException error) {
        return future.completeExceptionally(error);
    }

    public static boolean failFuture(CompletableFuture future, Throwable error) {
        return future.completeExceptionally(error);
    }
}
