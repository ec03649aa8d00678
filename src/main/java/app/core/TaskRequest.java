package app.core;

/**
 * A request to one path of the app's API (the same request as RequestBuilder).
 */
public class TaskRequest extends RequestBuilder {
    public TaskRequest(String path) {
        super(path);
    }

    /** The answer's data, decoded as cls, as a task (sent as POST on the io pool). */
    public app.reactive.operators.ObservableWrapper toSource(Class cls) {
        return new app.reactive.operators.ObservableWrapper(post(cls).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
    }

    /** Sends the request (POST) and emits the answer's data as cls. */
    public app.task.DisposableTask toSingle(Class cls) {
        return post(cls);
    }

    /** POSTs the request and emits the data decoded as the class. */
    public app.rx.ObservableTask parseAs(Class cls) {
        return new app.rx.ObservableTask(post(cls));
    }

    /** The query of a GET request. */
    public java.util.Map query;

    /** Sends the request as a GET with query and gives the answer's data. */
    public flow.Task request(Class cls) {
        params = query;
        return new flow.Task(get(cls));
    }
}
