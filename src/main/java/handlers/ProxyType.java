package handlers;

/**
 * The proxy mode handed to the engine: rule-based or everything through the proxy.
 */
public enum ProxyType {
    RULE("rule"),
    GLOBAL("global");

    public final String mode;

    ProxyType(String mode) {
        this.mode = mode;
    }

    public static ProxyType of(String mode) {
        return "global".equals(mode) ? GLOBAL : RULE;
    }

    @Override
    public String toString() {
        return mode;
    }
}
