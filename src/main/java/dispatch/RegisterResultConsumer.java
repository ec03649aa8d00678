package dispatch;

import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.RegisterByThirdActivity;

import io.reactivex.functions.Consumer;

import report.ToastReporter;

/**
 * The account was registered (0 phone code, 1 one-tap, 2 Google) and is logged in: the invite
 * screen closes.
 */
public class RegisterResultConsumer implements Consumer<Object> {
    public final RegisterByThirdActivity activity;
    public final int kind;

    public RegisterResultConsumer(RegisterByThirdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        ToastReporter.showMessage(R.string.register_success);
        activity.finish();
    }
}
