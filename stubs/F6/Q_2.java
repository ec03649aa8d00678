// Stands in for Retrofit's Response (retrofit2.Response, not on the class path): the raw OkHttp
// response (a) and its converted body (b), as the app's request code hands them on.
package F6;

public final class Q_2<T> {
    public final okhttp3.Response a;
    public final T b;

    public Q_2(okhttp3.Response raw, T body) {
        this.a = raw;
        this.b = body;
    }
}
