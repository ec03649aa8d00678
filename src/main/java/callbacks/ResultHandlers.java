package callbacks;

import io.reactivex.functions.Consumer;

import report.ToastReporter;

/**
 * Error handlers of the home page: kind 3 for connecting, kind 4 for renewing. Both report the
 * error to the user.
 */
public final class ResultHandlers implements Consumer<Object> {
    public final int kind;

    public ResultHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        ToastReporter.report((Throwable) error);
    }
}
