package app.scope;

/**
 * Carries the scope made for a lifecycle.
 */
public class ScopeHolder {
    public final Object scope;

    public ScopeHolder(Object scope) {
        this.scope = scope;
    }
}
