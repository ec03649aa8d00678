package app.util;

import android.content.res.Resources;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.uber.autodispose.ScopeProvider;

import app.scope.CompletionTask;

/**
 * View helpers of the dialogs and list rows, and the lifecycle scope of a request chain.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    private static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    /** A ripple on tap (the theme's selectableItemBackground as foreground). */
    public static void applyRipple(View view) {
        TypedValue value = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                && android.os.Build.VERSION.SDK_INT >= 23) {
            view.setForeground(view.getContext().getDrawable(value.resourceId));
        }
    }

    /** Clips the view to rounded corners of the radius in dp. */
    public static void setCornerRadius(View view, float radiusDp) {
        final int radius = dp(radiusDp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Sets the layout height in dp. */
    public static void setHeightDp(View view, float heightDp) {
        setHeight(view, dp(heightDp));
    }

    /** Sets the layout height in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /** The scope of a chain bound to the provider; payload is the scope (a CompletionTask). */
    public static MultiHolder bindLifecycle(ScopeProvider provider) {
        return new MultiHolder(new CompletionTask(provider), 0);
    }
}
