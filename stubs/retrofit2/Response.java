// Stands in for Retrofit's Response (retrofit2.Response, not on the class path): the raw OkHttp
// response and its converted body, as the app's request code hands them on.
package retrofit2;

public final class Response<T> {
    public final okhttp3.Response raw;
    public final T body;

    public Response(okhttp3.Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }
}
