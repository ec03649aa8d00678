/*
 * Shows any error passed to it through the static ToastReporter.report; the value must be a
 * Throwable, or the cast throws ClassCastException.
 */
package handlers;

import io.reactivex.functions.Consumer;

import report.ToastReporter;

/**
 * kind 6: reports an error to the user.
 */
public final class ErrorConsumer implements Consumer<Object> {
    public final ToastReporter reporter;
    public final int kind;

    public ErrorConsumer(ToastReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        ToastReporter.report((Throwable) error);
    }
}
