package app.base;

import com.uber.autodispose.ScopeProvider;

/**
 * A scope a subscription can be bound to.
 */
public interface ScopeProviderSource {
    ScopeProvider provider();
}
