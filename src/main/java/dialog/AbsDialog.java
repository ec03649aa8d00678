package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a confirm and a negative button; the buttons are reported to listener.
 */
public class AbsDialog extends Dialog {
    public DialogListener listener;

    public AbsDialog(Context context) {
        super(context);
    }
}
