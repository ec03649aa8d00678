package assets;

/** One path prefix of the app's asset host and the handler that serves it. */
public final class PathRule {
    public final String prefix;
    public final AssetPathHandler handler;

    public PathRule(String prefix, AssetPathHandler handler) {
        this.prefix = prefix;
        this.handler = handler;
    }
}
