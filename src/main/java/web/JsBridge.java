package web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.calvenia.vpn.ui.web.WebActivity;

import org.json.JSONObject;

import app.dispatch.CallbackHandler;

/**
 * The page's "fnjs" object: call(method, callback) runs the CallbackHandler mode of the method and
 * answers by calling the page's function callback with the reply (JSON) and the error.
 */
public final class JsBridge {
    /** The bridge methods by CallbackHandler mode (0 and 1 both give the session). */
    public static final java.util.List<String> METHODS = java.util.Arrays.asList(
            "getToken", "getUserInfo", "getChatConfig", "openApp", "isApp", "minimize", "close");
    public final WebActivity activity;
    public final WebView webView;

    public JsBridge(WebActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void call(String method, String callback) {
        int mode = METHODS.indexOf(method);
        if (mode < 0) {
            return;
        }
        activity.runOnUiThread(() -> new CallbackHandler(mode).produce(new app.bridge.BridgeCallback() {
            @Override
            public void onDiagnostic() {
            }

            @Override
            public void respond(Object data, Object error) {
                if (callback != null && !callback.isEmpty() && !activity.isDestroyed()) {
                    webView.evaluateJavascript(callback + "(" + JSONObject.wrap(data) + "," + JSONObject.wrap(error) + ")", null);
                }
            }
        }));
    }
}
