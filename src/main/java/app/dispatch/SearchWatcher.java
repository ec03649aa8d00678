package app.dispatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvenia.vpn.ui.AccessControlPackageActivity;
import com.calvenia.vpn.ui.RegisterByThirdActivity;
import com.calvenia.vpn.ui.SetPasswordActivity;

/**
 * Reacts to a text field's changes; kind picks the screen: 0 filters the app picker by the
 * search text, 1 updates the invite screen's button, 2 enables the set-password button when a
 * password is typed.
 */
public class SearchWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                AccessControlPackageActivity activity = (AccessControlPackageActivity) target;
                activity.packageAdapter.setList(activity.filterPackages(s.toString().trim()));
                return;
            }
            case 1:
                ((RegisterByThirdActivity) target).updateSubmitState();
                return;
            case 2: {
                SetPasswordActivity activity = (SetPasswordActivity) target;
                activity.submitButton.setEnabled(s.length() > 0);
                return;
            }
            case 5: {
                // the input dialog's confirm needs some text
                app.payment.ui.AddressInputDialog dialog = (app.payment.ui.AddressInputDialog) target;
                dialog.confirmButton.setEnabled(s.length() > 0);
                return;
            }
            default:
                return;
        }
    }
}
