package verify;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The send-code button of the phone field: the same countdown as the e-mail field's.
 */
public class PhoneVerifyView extends EmailVerifyView {
    public PhoneVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
