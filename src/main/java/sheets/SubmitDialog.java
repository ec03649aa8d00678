package sheets;

import android.content.Context;

import app.base.BaseDialog;

/**
 * A dialog that submits a form; it is closed when the submit succeeds.
 */
public class SubmitDialog extends BaseDialog {
    public SubmitDialog(Context context) {
        super(context);
    }
}
