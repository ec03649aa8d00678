/*
 * Connects the web screen's WebView callbacks to the activity's own views and fields. Progress
 * updates drive the progress bar. A page title fills the nav bar only when the activity has no
 * title of its own. File chooser requests are stored in activity.filePathCallback and launched
 * through activity.fileChooserLauncher, and WebNavListener later answers them with the result.
 */
package web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calvenia.vpn.ui.web.WebActivity;

/** Page progress, the page title (when none was given) and the file chooser of the web screen. */
public final class WebChromeHandler extends WebChromeClient {
    public final WebActivity activity;

    public WebChromeHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (activity.title == null && title != null) {
            activity.navView.setTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // A request still pending gets a null answer before its callback is replaced, so the
        // earlier chooser is treated as cancelled.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = callback;
        try {
            activity.fileChooserLauncher.launch(params.createIntent());
        } catch (android.content.ActivityNotFoundException e) {
            // Returning false tells WebView no chooser was shown, so the field is cleared and no
            // later result can reach this callback.
            activity.filePathCallback = null;
            return false;
        }
        return true;
    }
}
