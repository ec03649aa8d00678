package app.listener;

import android.view.View;

import app.dialog.FullScreenDialog;

/**
 * kind 1: a tap outside a full-screen dialog's content cancels it, when it may be cancelled so.
 */
public final class ClickHandler implements View.OnClickListener {
    public final FullScreenDialog dialog;
    public final int kind;

    public ClickHandler(FullScreenDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelable && dialog.canceledOnTouchOutside) {
            dialog.cancel();
        }
    }
}
