/*
 * just wraps a fixed value in Single.just and a DisposableTask. The private constructor stops any
 * instance being made.
 */
package app.rx;

import app.task.DisposableTask;

import io.reactivex.Single;

/**
 * Starts a request chain.
 */
public final class Observable {
    private Observable() {
    }

    public static DisposableTask just(Object value) {
        return new DisposableTask(Single.just(value));
    }
}
