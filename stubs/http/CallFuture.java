// Stand-in for Retrofit's CompletableFuture call-adapter future (cancels the call), under the name DelegatingHolder uses.
package http;

public class CallFuture extends ResponseFuture {
    public final HttpCall call;

    public CallFuture(HttpCall call) {
        this.call = call;
    }
}
