package actions;

import android.view.View;
import android.text.style.ClickableSpan;

import com.calvenia.vpn.ui.RegisterActivity;

/**
 * A link in the agreement text: kind 0 opens the user agreement, 1 the privacy policy, as the
 * links under the register button do.
 */
public class LinkSpan extends ClickableSpan {
    public final RegisterActivity activity;
    public final int kind;

    public LinkSpan(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        activity.onThrottleClick(kind == 0 ? activity.userAgreementText : activity.privacyPolicyText);
    }
}
