package assets;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.IOException;

/** Serves files of the app's assets folder; null when there is no such file. */
public final class AssetPathHandler {
    public final Context context;

    public AssetPathHandler(Context context) {
        this.context = context;
    }

    public WebResourceResponse handle(String path) {
        try {
            String mime = java.net.URLConnection.guessContentTypeFromName(path);
            return new WebResourceResponse(mime, null, context.getAssets().open(path));
        } catch (IOException e) {
            return new WebResourceResponse(null, null, null);
        }
    }
}
