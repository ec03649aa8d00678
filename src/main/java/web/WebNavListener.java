/*
 * Receives two events for the web screen: the file chooser's activity result and the nav bar's
 * back tap. The result is parsed into a Uri array, or null on cancel, and handed to the callback
 * WebChromeHandler stored. Back goes through the activity's back-pressed dispatcher, so registered
 * back handlers run first.
 */
package web;

import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calvenia.vpn.ui.common.CommonNavView;
import com.calvenia.vpn.ui.web.WebActivity;

/** The web screen's nav bar back button, and the file chooser's result passed to the page. */
public final class WebNavListener implements ActivityResultCallback<ActivityResult>, CommonNavView.Listener {
    public final WebActivity activity;

    public WebNavListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
            // Cleared after one answer, so a later result with no new request answers nothing
            // twice.
            activity.filePathCallback = null;
        }
    }

    @Override
    public void onBack() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
