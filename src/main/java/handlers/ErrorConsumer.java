package handlers;

import io.reactivex.functions.Consumer;

import report.CrashReporter;

/**
 * kind 6: reports an error to the user.
 */
public final class ErrorConsumer implements Consumer<Object> {
    public final CrashReporter reporter;
    public final int kind;

    public ErrorConsumer(CrashReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        CrashReporter.report((Throwable) error);
    }
}
