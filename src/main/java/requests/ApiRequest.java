package requests;

import app.core.RequestBuilder;

import core.SingleTask;

/**
 * A GET request to one path of the app's API (see app.core.RequestBuilder), as a SingleTask.
 */
public class ApiRequest extends RequestBuilder {

    public ApiRequest(String path) {
        super(path);
    }

    public SingleTask asSingle(Class cls) {
        return new SingleTask(get(cls));
    }
}
