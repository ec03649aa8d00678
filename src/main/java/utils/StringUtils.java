package utils;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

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

    /** Shows the text bold at the given size in dp. */
    public static void setBoldSize(TextView view, int sizeDp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /** The scope a subscription is disposed with. */
    public static dispose.ScopeConverter bindScope(ScopeProvider provider) {
        return new dispose.ScopeConverter(new scopes.Scope(provider));
    }

    /** Rounds the view's corners (radius in dp) by clipping it to its outline. */
    public static void setCornerRadius(android.view.View view, float radiusDp) {
        final float radius = core.DisplayUtils.dp2px(radiusDp);
        view.setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View v, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Moves the view vertically by dp. */
    public static void setOffsetY(android.view.View view, int offsetDp) {
        view.setTranslationY(core.DisplayUtils.dp2px(offsetDp));
    }

    /** Sets the view's size in dp. */
    public static void setSize(android.view.View view, int widthDp, int heightDp) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = core.DisplayUtils.dp2px(widthDp);
        params.height = core.DisplayUtils.dp2px(heightDp);
        view.setLayoutParams(params);
    }

    /** Sets the badge's minimum width in dp. */
    public static void setBadgeWidth(TextView badge, int widthDp) {
        badge.setMinWidth(core.DisplayUtils.dp2px(widthDp));
    }

    /** Sets the badge's height in dp. */
    public static void setBadgeHeight(TextView badge, int heightDp) {
        android.view.ViewGroup.LayoutParams params = badge.getLayoutParams();
        params.height = core.DisplayUtils.dp2px(heightDp);
        badge.setLayoutParams(params);
    }

    /** Sets the view's height in pixels (or a LayoutParams constant such as -2). */
    public static void setHeight(android.view.View view, int height) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Shows the app's own launcher icon in the view. */
    public static void loadAppIcon(android.widget.ImageView view) {
        android.content.Context context = view.getContext();
        view.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
    }

    /** Sets the pager's top margin, in dp (the shop: 11 under the tabs, 12 under the toolbar). */
    public static void adjustPager(androidx.viewpager2.widget.ViewPager2 pager, int topDp) {
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) pager.getLayoutParams();
        params.topMargin = Math.round(topDp * pager.getResources().getDisplayMetrics().density);
        pager.setLayoutParams(params);
    }
}
