package dispatch;

import io.reactivex.functions.Consumer;

/** Consumer by kind; 6: shows the error through the target report.ToastReporter. */
public final class IndexedConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public IndexedConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ((report.ToastReporter) target).reportError(error);
    }
}
