/*
 * Full-screen dialog that collects one line of text and hands it to a pending login task.
 * setupWindow finds the close button, text field and confirm button, then attaches a focus
 * listener, a text watcher and this class as click listener. Clicks are passed to ClickDispatcher,
 * and the actions live in onThrottleClick. Confirm does something only once resultHolder has been
 * set from outside. It resets the task's state, closes the task's dialogs and then passes the
 * entered text to the task's callback.
 */
package app.payment.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.calvenia.vpn.R;

import app.base.BaseDialog;
import click.ClickDispatcher;
import app.dialog.FullScreenDialog;
import app.dispatch.SearchWatcher;
import app.login.AndroidLoginTask;
import app.login.LoginTaskHolder;
import app.login.TaskDialog;
import app.widget.FocusClearListener;
import common.StringFormatter;
import common.ThrottleClickListener;

public final class AddressInputDialog extends FullScreenDialog implements ThrottleClickListener {

    /**
     * Assigned by the caller. While it is null, the confirm button does nothing and the dialog
     * stays open.
     */
    public LoginTaskHolder resultHolder;
    public ImageView closeButton;
    public EditText inputField;
    public Button confirmButton;

    public AddressInputDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.freemium_download_hint2;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        closeButton = (ImageView)findViewById(R.id.add_data);
        inputField = (EditText)findViewById(R.id.descr);
        confirmButton = (Button)findViewById(R.id.button_continue);

        inputField.setOnFocusChangeListener(new FocusClearListener(inputField));
        inputField.requestFocus();
        inputField.addTextChangedListener(new SearchWatcher(this, 5));
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Tapping outside the dialog does not close it. Only the close button or a confirm with a
        // holder set dismisses it.
        setCanceledOnTouchOutside(false);
        // The starting enabled state comes from the field's contents at setup time, so an empty
        // field starts with confirm disabled.
        confirmButton.setEnabled(!StringFormatter.isEmpty(inputField));
    }

    @Override
    public final void onClick(View view) {
        ClickDispatcher.dispatch(this, view);
    }

    @Override
    public final void onThrottleClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.add_data) {
            dismiss();
        } else if (viewId == R.id.button_continue) {
            LoginTaskHolder holder = resultHolder;
            if (holder != null) {
                // The text is read before any dialog is dismissed, so it is captured while the
                // field is still showing.
                String text = StringFormatter.getText(inputField);
                AndroidLoginTask task = holder.task;
                // The task's progress flag and attempt count are cleared before the callback runs,
                // so the callback sees a task that is no longer in progress.
                task.inProgress = false;
                task.attempts = 0;
                BaseDialog dialog = (TaskDialog) task.taskDialog;
                if (dialog != null) {
                    // The field is nulled before dismiss, so the task keeps no reference to a
                    // closed dialog.
                    task.taskDialog = null;
                    dialog.dismiss();
                }
                // This dialog may itself be the task's input dialog, so confirming closes it
                // through this path. The callback runs last, after both dialogs are gone.
                BaseDialog inputDialog = (AddressInputDialog) task.inputDialog;
                if (inputDialog != null) {
                    task.inputDialog = null;
                    inputDialog.dismiss();
                }
                ((Consumer) task.callback).accept(text);
            }
        }
    }

}
