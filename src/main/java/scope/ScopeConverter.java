package scope;

/**
 * Carries the scope (a sources.Completion) that subscriptions are tied to.
 */
public class ScopeConverter {
    public final Object scope;

    public ScopeConverter(Object scope) {
        this.scope = scope;
    }
}
