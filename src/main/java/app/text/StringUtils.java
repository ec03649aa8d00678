package app.text;

import java.util.Locale;

import com.uber.autodispose.ScopeProvider;

import app.scope.ScopeHolder;

/**
 * Text formatting, and the scope a subscription is disposed with.
 */
public final class StringUtils {
    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static ScopeHolder bindScope(ScopeProvider provider) {
        return new ScopeHolder(new app.reactive.disposables.ScopeProviderWrapper(provider));
    }
}
