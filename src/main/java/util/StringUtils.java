package util;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;

import java.util.Locale;

public final class StringUtils {

    private StringUtils() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** Ties a subscription to the scope: it is disposed when the scope ends. */
    public static <T> AutoDisposeConverter<T> bindLifecycle(ScopeProvider provider) {
        return AutoDispose.autoDisposable(provider);
    }

    /** Rounds the view's corners (radius in dp) by clipping it to its outline. */
    public static void setRoundCorner(android.view.View view, float radiusDp) {
        utils.StringUtils.setCornerRadius(view, radiusDp);
    }

    /** A holder whose payload is the scope a subscription is disposed with. */
    public static app.util.MultiHolder toMultiHolder(ScopeProvider provider) {
        app.util.MultiHolder holder = new app.util.MultiHolder(28);
        holder.payload = new scopes.Scope(provider);
        return holder;
    }

    /** Sets the view's height in dp. */
    public static void setHeight(android.view.View view, float heightDp) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = core.DisplayUtils.dp2px(heightDp);
        view.setLayoutParams(params);
    }

    public static String formatText(String format, Object arg) {
        return String.format(Locale.getDefault(), format, arg);
    }

    /** Sets the view's top margin in dp. */
    public static void setTopMargin(android.view.View view, float marginDp) {
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = core.DisplayUtils.dp2px(marginDp);
        view.setLayoutParams(params);
    }

    /** Removes the view from its parent. */
    public static void detach(android.view.View view) {
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Detaches the web view and clears what it holds. */
    public static void release(android.webkit.WebView webView) {
        detach(webView);
        webView.removeAllViews();
    }
}
