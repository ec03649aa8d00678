package app.core;


import api.ApiResult;
import app.creator.ResponseBeanAdapter;
import app.module.NetworkModule;
import app.task.DisposableTask;

import com.google.gson.Gson;

import io.reactivex.Single;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request to the app's API (a path under the API address) or to a full URL. get/post/execute
 * send it and emit the envelope's data decoded as the given class (ApiResult.EMPTY for no data).
 * API requests carry the common headers and are encrypted; multipart ones are sent as they are.
 */
public class RequestBuilder {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final String url;
    public Map params;
    public boolean multipart;
    public Integer timeout;

    public RequestBuilder(String url) {
        this.url = url;
    }

    /** The full URL this request goes to. */
    public String getUrl() {
        return url.startsWith("http://") || url.startsWith("https://") ? url : NetworkModule.baseUrl() + url;
    }

    /** The name used in error messages. */
    public String describe() {
        return url;
    }

    /** Makes sure the HTTP client exists before the request is sent. */
    public RequestBuilder prepare() {
        NetworkModule.client();
        return this;
    }

    public ApiService service() {
        return new ApiService(this);
    }

    public DisposableTask get(Class cls) {
        return send("GET", cls);
    }

    public DisposableTask post(Class cls) {
        return send("POST", cls);
    }

    public DisposableTask execute(Class cls) {
        return send("POST", cls);
    }

    private DisposableTask send(String method, Class cls) {
        return new DisposableTask(Single.fromCallable(() -> {
            retrofit2.Response<String> chain = call(build(method));
            Object data = new ResponseBeanAdapter(cls).deserialize(chain, this);
            return data == null ? ApiResult.EMPTY : data;
        }));
    }

    /** The OkHttp request, tagged for the interceptors. */
    public Request build(String method) {
        Request.Builder builder = new Request.Builder();
        Map map = params == null ? new HashMap() : params;
        if ("GET".equals(method)) {
            HttpUrl.Builder httpUrl = HttpUrl.get(getUrl()).newBuilder();
            for (Object key : map.keySet()) {
                Object value = map.get(key);
                if (value != null) {
                    httpUrl.addQueryParameter(String.valueOf(key), String.valueOf(value));
                }
            }
            builder.url(httpUrl.build()).get();
        } else {
            builder.url(getUrl()).method(method, RequestBody.create(new Gson().toJson(map), JSON));
        }
        if (!multipart) {
            builder.tag(CommonHeadersTag.class, new CommonHeadersTag());
            builder.tag(FlagHolder.class, new FlagHolder(true));
        }
        if (timeout != null) {
            builder.tag(Timeout.class, Timeout.of(timeout));
        }
        return builder.build();
    }

    /** Sends the request and reads the body as text. */
    public retrofit2.Response<String> call(Request request) throws IOException {
        OkHttpClient client = NetworkModule.client();
        Timeout tag = request.tag(Timeout.class);
        if (tag != null) {
            client = client.newBuilder().callTimeout(tag.seconds, TimeUnit.SECONDS).build();
        }
        Response response = client.newCall(request).execute();
        ResponseBody body = response.body();
        String text = body == null ? null : body.string();
        return new retrofit2.Response<>(response, text);
    }
}
