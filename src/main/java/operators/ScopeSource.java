package operators;

/**
 * A scope that a subscription can be bound to.
 */
public interface ScopeSource extends reactive.ScopeSource {
}
