// Stand-in for Retrofit's Response (raw OkHttp response and converted body), under the name MultiHolder uses.
package http;

public class HttpResponse {
    public okhttp3.Response raw;
    public Object body;

    public HttpResponse(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
