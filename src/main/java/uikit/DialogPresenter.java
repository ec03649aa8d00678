package uikit;

import android.app.Activity;

/**
 * Shows a notice dialog on activity; the returned task dismisses it.
 */
public interface DialogPresenter {
    Runnable showNoticeDialog(Activity activity, DismissCallback dismissCallback);
}
