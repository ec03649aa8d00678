package dispatch;

import androidx.activity.OnBackPressedCallback;

/**
 * Takes the back key while enabled and does nothing with it: the screen can only be left
 * through its own buttons.
 */
public class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
