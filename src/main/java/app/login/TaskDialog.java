package app.login;

import android.content.Context;

import app.base.BaseDialog;

/**
 * Progress dialog of a login task.
 */
public class TaskDialog extends BaseDialog {
    public TaskDialog(Context context) {
        super(context);
    }
}
