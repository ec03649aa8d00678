package app.core;

import retrofit2.Response;

import io.reactivex.Single;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The calls a request can make outside the API envelope.
 */
public final class ApiService {
    public final RequestBuilder request;

    public ApiService(RequestBuilder request) {
        this.request = request;
    }

    /** POSTs body to url (a storage upload); the unused arguments are the optional headers. */
    public Single<Response<String>> upload(Timeout timeout, Object a, Object b, Object c, Object d, Object e, Object f,
            String url, RequestBody body) {
        return Single.fromCallable(() -> {
            Request.Builder builder = new Request.Builder().url(url).post(body);
            if (timeout != null) {
                builder.tag(Timeout.class, timeout);
            }
            return request.call(builder.build());
        });
    }
}
