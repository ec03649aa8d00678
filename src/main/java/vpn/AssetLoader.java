package vpn;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.List;

import assets.PathRule;

/** Serves https://appassets.androidplatform.net/<prefix>... from the rules' handlers (as androidx.webkit's WebViewAssetLoader). */
public final class AssetLoader {
    public static final String HOST = "appassets.androidplatform.net";
    public final List<PathRule> rules;

    public AssetLoader(List<PathRule> rules) {
        this.rules = rules;
    }

    /** The response for the URL, or null when no rule matches (the WebView loads it itself). */
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        if (!"https".equals(url.getScheme()) || !HOST.equals(url.getAuthority()) || url.getPath() == null) {
            return null;
        }
        for (PathRule rule : rules) {
            if (url.getPath().startsWith(rule.prefix)) {
                return rule.handler.handle(url.getPath().substring(rule.prefix.length()));
            }
        }
        return null;
    }
}
