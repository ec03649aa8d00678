/*
 * An RxJava error consumer that shows the received Throwable as a toast through
 * ToastReporter.report.
 */
package report;

import io.reactivex.functions.Consumer;

/**
 * kind 6: shows an error to the user.
 */
public final class ErrorToastConsumer implements Consumer<Object> {
    public final ToastReporter reporter;
    public final int kind;

    public ErrorToastConsumer(ToastReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        // A null error still shows a toast, with the text "null".
        ToastReporter.report((Throwable) error);
    }
}
