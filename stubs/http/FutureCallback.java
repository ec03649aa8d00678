// Stand-in for Retrofit's CompletableFuture call-adapter callback, under the name DelegatingHolder uses.
package http;

public class FutureCallback implements ResponseCallback {
    public final CallFuture future;
    public final int kind;

    public FutureCallback(CallFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    /**
     * Ignores kind and completes with the whole response, where Retrofit's body callback completes
     * with the body.
     */
    @Override
    public void completeWith(HttpCall call, HttpResponse response) {
        future.complete(response);
    }

    @Override
    public void completeExceptionally(HttpCall call, Throwable error) {
        future.completeExceptionally(error);
    }
}
