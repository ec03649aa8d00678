/*
 * Hides the soft keyboard when the watched field loses focus, using the field's own window token;
 * gaining focus does nothing.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * When the field loses focus, the soft keyboard is hidden.
 */
public final class FocusClearListener implements View.OnFocusChangeListener {
    public final EditText editText;

    public FocusClearListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // The field's context supplies the input method manager; if it returns null, no hide
            // is requested.
            InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }
}
