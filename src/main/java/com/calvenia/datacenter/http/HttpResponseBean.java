package com.calvenia.datacenter.http;

/**
 * The app's response envelope {ret, msg, data} with data decoded as T.
 */
public class HttpResponseBean<T> extends HttpResponseBaseBean {
    private T data;

    public T getData() {
        return data;
    }
}
