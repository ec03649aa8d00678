package app.dispatch;

import com.calvenia.vpn.ui.WithdrawActivity;

/**
 * A failed request of the withdraw screen: the error is shown to the user.
 */
public final class ErrorHandler implements io.reactivex.functions.Consumer<Object> {
    public final WithdrawActivity activity;
    public final int kind;

    public ErrorHandler(WithdrawActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        report.ToastReporter.showError((Throwable) value);
    }
}
