package report;

import io.reactivex.functions.Consumer;

/**
 * kind 6: shows an error to the user.
 */
public final class CrashConsumer implements Consumer<Object> {
    public final CrashReporter reporter;
    public final int kind;

    public CrashConsumer(CrashReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        CrashReporter.report((Throwable) error);
    }
}
