package web;

import android.webkit.WebView;

/**
 * Holds the web page view of a screen.
 */
public class WebHolder {
    public WebView webView;
}
