/*
 * Builds and shows an AlertDialog from values stored beforehand. The setters only store text;
 * show() reads title, message and button labels once to create the dialog. The message sits in a
 * padded TextView whose LinkMovementMethod makes link spans in it respond to taps. The created
 * dialog is kept so refreshTitle can change its title later.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * A confirm dialog: title, message (its links are clickable), a negative button that only
 * closes, and a positive button that closes and runs onConfirm.
 */
public class DialogBuilder {
    public final Context context;
    public String title;
    public TextView titleView;
    public Runnable onConfirm;
    private CharSequence message;
    private String negativeText;
    private String positiveText;
    /**
     * Null until show() runs, so refreshTitle does nothing before then; each show() replaces it
     * with a new dialog.
     */
    private AlertDialog dialog;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /** Shows title on the open dialog. */
    public void refreshTitle() {
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setNegativeText(String text) {
        negativeText = text;
    }

    public void setPositiveText(String text) {
        positiveText = text;
    }

    public void show() {
        TextView messageView = new TextView(context);
        // 20 dp in pixels, truncated: at density 2.75 this is 55.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        // Full padding left and right, half on top and none at the bottom: 55 gives 27 on top.
        messageView.setPadding(padding, padding / 2, padding, 0);
        messageView.setText(message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(messageView)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, (d, which) -> {
                    // With onConfirm unset, the positive button only closes the dialog.
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .create();
        dialog.show();
    }
}
