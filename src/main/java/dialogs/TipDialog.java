/*
 * Shows one of two dialogs by kind. Kind 0 asks for the inviter's code; its OK posts the trimmed
 * code as invite_code to /api/user/bindParent, and the answer is handled on the main thread.
 * Success opens an AbsDialog with the success text, wired to boundListener, and a failure goes to
 * ToastReporter.report.
 */
package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ApiRequest;
import report.ToastReporter;

/**
 * kind 0: asks for the inviter's code and binds it (/api/user/bindParent), then says so; kind 1:
 * tells how inviting works.
 */
public class TipDialog {
    /** Told when the inviter's bind is confirmed: the Mine page's refresh, set by the page. */
    public static dialog.DialogListener boundListener;
    public final Activity activity;
    public final int kind;

    public TipDialog(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void show() {
        // Only 0 takes the bind path; 1 or any other value shows the invite tip.
        if (kind != 0) {
            new AlertDialog.Builder(activity)
                .setMessage(com.calvenia.vpn.R.string.invite_tip)
                .setPositiveButton(android.R.string.ok, null)
                .show();
            return;
        }
        EditText input = new EditText(activity);
        new AlertDialog.Builder(activity)
            .setTitle(com.calvenia.vpn.R.string.bind_inviter)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, (d, w) -> {
                ApiRequest request = new ApiRequest("/api/user/bindParent");
                // Trimmed, so " ab12 " is sent as "ab12"; an empty field is still sent.
                request.params.put("invite_code", input.getText().toString().trim());
                request.asType(api.ApiResult.class).single
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        dialog.AbsDialog bound = new dialog.AbsDialog(activity);
                        bound.setMessage(activity.getString(com.calvenia.vpn.R.string.bind_success));
                        // boundListener is read when the result arrives, not when the input dialog
                        // opened.
                        bound.listener = boundListener;
                        bound.show();
                    }, ToastReporter::report);
            })
            .show();
    }
}
