package scope;

import com.uber.autodispose.ScopeProvider;

/** Scopes for chains not bound to a screen: DEFAULT never ends. */
public final class ScopeSource {
    public static final ScopeProvider DEFAULT = ScopeProvider.UNBOUND;
}
