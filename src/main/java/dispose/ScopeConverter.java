package dispose;

/**
 * Carries the scope that StringUtils.bindScope made from a lifecycle.
 */
public class ScopeConverter {
    public final Object scope;

    public ScopeConverter(Object scope) {
        this.scope = scope;
    }
}
