package dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog whose confirm button is reported to listener.
 */
public class AbsDialog extends AlertDialog {
    public DialogListener listener;

    public AbsDialog(Context context) {
        super(context);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> listener.onConfirm(this));
    }
}
