package servers;

/**
 * How the server list shows its rows: 0 the grid of cards, 1 the vertical list.
 */
public final class LayoutKind {
    public static final int GRID = 0;
    public static final int LIST = 1;
    public final int kind;

    public LayoutKind(int kind) {
        this.kind = kind;
    }
}
