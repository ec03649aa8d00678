/*
 * Routes the web screen's resource loads through AssetLoader and decides which link taps leave the
 * WebView. Every request is passed to the loader, and its response is returned as is; a null
 * response lets the WebView fetch normally. Links with the http or https scheme load in the page,
 * and any other scheme is offered to the system as an ACTION_VIEW intent.
 */
package web;

import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvenia.vpn.ui.web.WebActivity;

import vpn.AssetLoader;

/** Serves the app's asset pages and hands links that are not http(s) to the system. */
public final class WebViewHandler extends WebViewClient {
    public final WebActivity activity;
    public final AssetLoader loader;

    public WebViewHandler(WebActivity activity, AssetLoader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return loader.shouldInterceptRequest(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // False keeps the navigation inside this WebView.
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
        } catch (android.content.ActivityNotFoundException ignored) {
        }
        // True even when no app took the intent, so the WebView never tries to load a non-web
        // scheme itself.
        return true;
    }
}
