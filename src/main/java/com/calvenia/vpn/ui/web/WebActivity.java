/*
 * Shows a web page in a WebView. The URL and title are read from saved state when present,
 * otherwise from intent extras, and a missing URL finishes the activity before any views are set
 * up. initView sets up the WebView settings and wraps the "/assets/" path handler in an
 * AssetLoader for WebViewHandler. It also exposes a JsBridge to page scripts and then loads the
 * URL. onSaveInstanceState stores the URL and title again for recreation, and
 * onUnregisterListeners shuts the WebView down.
 */
package com.calvenia.vpn.ui.web;

import web.JsBridge;
import web.WebNavListener;
import web.BackPressHandler;
import web.WebChromeHandler;
import web.WebViewHandler;

import base.BaseActivity;

import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.common.CommonNavView;

import util.StringFormatter;

import java.util.ArrayList;

import vpn.AssetLoader;

import assets.AssetPathHandler;
import assets.PathRule;

import tools.StringUtils;

/**
 * WebView容器页面
 */
public class WebActivity extends BaseActivity {

    /** Intent extras key：URL */
    public static final String URL_KEY = StringFormatter.concat(WebActivity.class.getName(), ".url");

    /** Intent extras key：标题 */
    public static final String TITLE_KEY = StringFormatter.concat(WebActivity.class.getName(), ".title");

    /** WebView */
    public WebView webView;

    /** 导航栏 */
    public CommonNavView navView;

    /** 进度条 */
    public WebProgress progressBar;

    /** URL */
    public String url;

    /** 标题 */
    public String title;

    /** 文件选择回调 */
    public ValueCallback filePathCallback;

    /** 文件选择启动器 */
    public final ActivityResultLauncher<android.content.Intent> fileChooserLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), new WebNavListener(this));

    @Override
    public final boolean onReadArguments(@Nullable Bundle savedInstanceState) {
        if (!super.onReadArguments(savedInstanceState)) {
            return false;
        }
        // Saved state takes priority, so a recreated activity reloads the URL it showed before
        // instead of the one in the launching intent.
        Bundle bundle = savedInstanceState != null
            ? savedInstanceState
            : getIntent().getExtras();
        // Without a URL key the activity finishes and returns false, the same failure signal the
        // super check uses.
        if (bundle != null && bundle.containsKey(URL_KEY)) {
            url = bundle.getString(URL_KEY);
            title = bundle.getString(TITLE_KEY);
        } else {
            finish();
            return false;
        }
        return true;
    }

    @Override
    public final void onUnregisterListeners() {
        WebView webView = this.webView;
        // Loading is stopped and history cleared, then the view is detached from its parent.
        // destroy comes last because a WebView must not be used after it is destroyed.
        webView.stopLoading();
        webView.clearHistory();
        StringUtils.detachView(webView);
        webView.destroy();
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        navView = findViewById(R.id.nav_view);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);

        navView.setListener(new WebNavListener(this));
        getOnBackPressedDispatcher().addCallback(new BackPressHandler(this, 0));

        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Scripts cannot open windows on their own, although multiple-window support is on. Mixed
        // content is never allowed, so a secure page cannot load insecure subresources.
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setSupportMultipleWindows(true);

        // Each path prefix and handler pair becomes a PathRule for AssetLoader. There is only one
        // entry, mapping "/assets/" to AssetPathHandler.
        ArrayList<Pair<String, AssetPathHandler>> pathList = new ArrayList<>();
        pathList.add(Pair.create("/assets/", new AssetPathHandler(this)));

        ArrayList<PathRule> pathHandlerList = new ArrayList<>();
        for (Pair<String, AssetPathHandler> pathPair : pathList) {
            pathHandlerList.add(new PathRule(pathPair.first, pathPair.second));
        }
        AssetLoader assetLoader = new AssetLoader(pathHandlerList);

        // A null title leaves the navigation title as the layout defines it.
        if (title != null) {
            navView.setTitle(title);
        }

        webView.setWebChromeClient(new WebChromeHandler(this));
        webView.setWebViewClient(new WebViewHandler(this, assetLoader));
        // Page scripts reach the bridge as the global name "fnjs", which needs JavaScript, turned
        // on above.
        webView.addJavascriptInterface(new JsBridge(this, webView), "fnjs");
        // The page is loaded last, so the first request already goes through the clients, the
        // asset loader and the bridge set above.
        webView.loadUrl(url);
    }

    @Override
    public final int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public final int getTitleId() {
        return R.id.tv_title;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onReadArguments reads, so a recreated activity takes the
        // saved-state branch and gets the same URL and title back.
        outState.putString(URL_KEY, url);
        outState.putString(TITLE_KEY, title);
    }
}
