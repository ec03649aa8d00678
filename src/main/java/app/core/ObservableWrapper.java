package app.core;

import app.task.DisposableTask;

import io.reactivex.SingleSource;

/**
 * Wraps a Single as a task of the app's request chains.
 */
public final class ObservableWrapper {
    private ObservableWrapper() {
    }

    public static DisposableTask wrap(SingleSource source) {
        return new DisposableTask(source);
    }
}
