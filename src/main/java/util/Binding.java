package util;

/**
 * Carries the scope made for a lifetime.
 */
public class Binding {
    public final Object scope;

    public Binding(Object scope) {
        this.scope = scope;
    }
}
