package verify;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The send-code button of the e-mail field: after a code is sent, countdown shows the
 * seconds left and keeps it disabled for 60 seconds.
 */
public class EmailVerifyView extends TextView {
    public final CountDownTimer countdown;
    private CharSequence label;

    public EmailVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countdown = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (label == null) {
                    label = getText();
                }
                setEnabled(false);
                setText(String.valueOf(millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                if (label != null) {
                    setText(label);
                }
            }
        };
    }
}
