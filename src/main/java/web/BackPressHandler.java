package web;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.calvenia.vpn.ui.web.WebActivity;

/** Back handling by kind: 0 the web page goes back in its history (else closes), 6 the main screen goes to the background. */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public BackPressHandler(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 0) {
            WebActivity web = (WebActivity) activity;
            if (web.webView != null && web.webView.canGoBack()) {
                web.webView.goBack();
            } else {
                web.finish();
            }
        } else {
            activity.moveTaskToBack(true);
        }
    }
}
