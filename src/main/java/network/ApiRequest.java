package network;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.core.RequestBuilder;
import operators.ScheduledStream;

/**
 * One call of the app's API: path and params; asType/create give the answer's data as a stream
 * (sent on the io pool).
 */
public class ApiRequest {
    public final String path;
    public Map params = new HashMap();

    public ApiRequest(String path) {
        this.path = path;
    }

    public ScheduledStream asType(Class<?> type) {
        return new ScheduledStream(Single.defer(() -> {
            RequestBuilder request = new RequestBuilder(path);
            request.params = params;
            return request.post(type);
        }).subscribeOn(Schedulers.io()));
    }

    public ScheduledStream create(Class<?> type) {
        return asType(type);
    }
}
