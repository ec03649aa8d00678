/*
 * Builds its layout in code when first created: a vertical column with an optional title and
 * message and a row of buttons. Title, message and button mode are read only in onCreate, so they
 * must be set before the first show. Each button dismisses the dialog before it tells listener,
 * which may be null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a confirm and a cancel button; the buttons are reported to listener.
 */
public class ConfirmDialog extends Dialog {
    public DialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public CharSequence titleText;
    public CharSequence messageText;
    public boolean singleButton;

    public void setTitleText(CharSequence text) {
        this.titleText = text;
    }

    public void setMessageText(CharSequence text) {
        this.messageText = text;
    }

    /** Only the confirm button is shown. */
    public void useSingleButton() {
        this.singleButton = true;
    }

    /** Cancel and confirm are shown. */
    public void useDoubleButtons() {
        this.singleButton = false;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.LinearLayout root = new android.widget.LinearLayout(getContext());
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        // 16dp converted to pixels by truncation; a density of 1.5 gives 24.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        // A null title or message adds no view, so a dialog with neither shows only its buttons.
        if (titleText != null) {
            android.widget.TextView title = new android.widget.TextView(getContext());
            title.setText(titleText);
            root.addView(title);
        }
        if (messageText != null) {
            android.widget.TextView message = new android.widget.TextView(getContext());
            message.setText(messageText);
            root.addView(message);
        }
        android.widget.LinearLayout buttons = new android.widget.LinearLayout(getContext());
        // In single-button mode no cancel button exists, so onDialogCancel is reached only through
        // other code, never through a tap.
        if (!singleButton) {
            android.widget.Button cancel = new android.widget.Button(getContext());
            cancel.setText(android.R.string.cancel);
            // The dialog is dismissed before the listener runs, so the listener sees a closed
            // dialog and may show another without overlap.
            cancel.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onDialogCancel(this);
                }
            });
            buttons.addView(cancel);
        }
        android.widget.Button confirm = new android.widget.Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            // The listener gets this dialog so that one listener can serve several dialogs.
            dismiss();
            if (listener != null) {
                listener.onDialogConfirm(this);
            }
        });
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }
}
