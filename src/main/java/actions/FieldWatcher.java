/*
 * Re-checks the register button after every edit of a register field; the two earlier text hooks
 * do nothing.
 */
package actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvenia.vpn.ui.RegisterActivity;

/**
 * Any change of a register field (kind = the field) re-checks the register button.
 */
public class FieldWatcher implements TextWatcher {
    public final RegisterActivity activity;
    public final int kind;

    public FieldWatcher(RegisterActivity activity, int kind) {
        this.activity = activity;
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
        // kind is not read here, so an edit in any field triggers the same full button check
        // through the activity.
        activity.updateRegisterButton();
    }
}
