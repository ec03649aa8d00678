package app.http;

import app.task.DisposableTask;

/**
 * The app's HTTP client as a service.
 */
public interface HttpClient {
    /** Emits TRUE once the client is ready for requests. */
    DisposableTask prepare();
}
