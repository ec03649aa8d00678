/*
 * Process-wide singleton that holds the config listeners and the server time offset used for
 * request timestamps, and turns result codes into work posted through TaskPoster.
 */
package app.core;

import common.TaskPoster;
import app.creator.ResponseBeanAdapter;
import errors.ApiException;

import com.calvenia.datacenter.http.HttpResponseBean;

import java.util.LinkedList;

public final class EventHub {

    public String tag;
    public EventNode current;
    public EventNode pending;

    /**
     * Server time minus elapsedRealtime, set by ServerTimeInterceptor; while it is null,
     * HeaderInterceptor falls back to the device clock.
     */
    public Long serverTimeOffset;

    public static volatile EventHub instance;
    public final LinkedList<ConfigListener> listeners = new LinkedList<>();

    /**
     * Double-checked locking; the volatile field makes the new instance visible to other threads.
     */
    public static EventHub getInstance() {
        if (instance == null) {
            synchronized (EventHub.class) {
                if (instance == null) {
                    instance = new EventHub();
                }
            }
        }
        return instance;
    }

    public final void dispatchResult(int statusCode, String body, RequestBuilder request) throws ApiException {
        // 100 posts onFinished to every listener; 101 validates the body as a result bean first
        // and throws ApiException when it is rejected; other codes do nothing.
        switch (statusCode) {
            case 100 -> TaskPoster.post(new DelegatingRunnable(this, 0));
            case 101 -> {
                HttpResponseBean bean = (HttpResponseBean) ResponseBeanAdapter.requireValidResult(new RequestFactory(body, 3), request);
                TaskPoster.post(new ResultTask(0, this, bean));
            }
        }
    }
}
