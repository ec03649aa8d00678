package reactive;

import com.uber.autodispose.ScopeProvider;

/**
 * A scope that a subscription can be bound to.
 */
public interface ScopeSource {
    ScopeProvider provider();
}
