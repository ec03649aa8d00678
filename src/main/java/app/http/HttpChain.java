package app.http;


import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP answer: the raw response, its body text, and for a failed answer the error body.
 */
public final class HttpChain {
    public final Response raw;
    public final String body;
    public final ResponseBody errorBody;

    public HttpChain(retrofit2.Response chain) {
        this.raw = chain.raw;
        this.body = (String) chain.body;
        this.errorBody = raw.isSuccessful() || body == null ? null : ResponseBody.create(body, (MediaType) null);
    }
}
