package tools;

import com.uber.autodispose.ScopeProvider;

import scope.ScopeConverter;
import sources.Completion;

public final class StringUtils {

    private StringUtils() {
    }

    /** The scope of the provider, for a lifecycle.ScopedObserver. */
    public static ScopeConverter autoDisposable(ScopeProvider provider) {
        return new ScopeConverter(new Completion(provider));
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /** Takes the view out of its parent. */
    public static void detachView(android.view.View view) {
        util.StringUtils.detach(view);
    }

    public static void setCornerRadius(android.view.View view, float radiusDp) {
        utils.StringUtils.setCornerRadius(view, radiusDp);
    }
}
