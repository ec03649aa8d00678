package dispatch;

import io.reactivex.functions.Consumer;

/** Consumer by kind; 6: shows the error through the target report.CrashReporter. */
public final class IndexedConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public IndexedConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ((report.CrashReporter) target).reportError(error);
    }
}
