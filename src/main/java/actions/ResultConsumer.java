package actions;

import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.RegisterActivity;

import io.reactivex.functions.Consumer;

import report.ToastReporter;

/**
 * The register screen's answers: 0 and 1 a code was sent (e-mail, SMS) and the send button
 * counts down; 2 and 5 an e-mail or phone was bound; 3 and 4 an account was registered (phone,
 * e-mail). Binding and registering close the screen.
 */
public class ResultConsumer implements Consumer<Object> {
    /** Seconds before another code can be asked for. */
    public static final int CODE_INTERVAL = 60;

    public final RegisterActivity activity;
    public final int kind;

    public ResultConsumer(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0:
            case 1:
                activity.sendCodeButton.start(CODE_INTERVAL);
                return;
            case 2:
            case 5:
                ToastReporter.showMessage(R.string.bind_success);
                activity.finish();
                return;
            default:
                ToastReporter.showMessage(R.string.register_success);
                activity.finish();
                return;
        }
    }
}
