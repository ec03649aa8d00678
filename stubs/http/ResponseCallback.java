// Stand-in for Retrofit's Callback, under the names MultiHolder uses.
package http;

public interface ResponseCallback {
    void completeWith(HttpCall call, HttpResponse response);

    void completeExceptionally(HttpCall call, Throwable error);
}
