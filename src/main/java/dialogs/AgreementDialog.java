/*
 * Builds a text-and-two-buttons dialog in code. setContent only stores the text, and initLayout
 * builds the views and sends each button's click to listener. The button labels can be set only
 * after initLayout, because the buttons do not exist before it. Content stored after initLayout
 * does not reach the view.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import listeners.AgreementListener;

/**
 * A dialog with a text and two buttons; the buttons report to listener.
 */
public class AgreementDialog extends Dialog {
    public AgreementListener listener;
    private CharSequence content;
    private Button positiveButton;
    private Button negativeButton;

    public AgreementDialog(Context context) {
        super(context);
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void initLayout() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Raw pixels, not dp: 48 on the left, top and right, and 24 at the bottom.
        root.setPadding(48, 48, 48, 24);
        TextView text = new TextView(getContext());
        text.setText(content);
        root.addView(text);
        negativeButton = new Button(getContext());
        negativeButton.setOnClickListener(v -> {
            // A click with no listener set does nothing.
            if (listener != null) {
                listener.onNegative(this);
            }
        });
        positiveButton = new Button(getContext());
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositive(this);
            }
        });
        root.addView(negativeButton);
        root.addView(positiveButton);
        setContentView(root);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }
}
