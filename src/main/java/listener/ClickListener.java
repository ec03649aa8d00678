package listener;

/**
 * A click or result callback; kind tells which.
 */
public class ClickListener {
    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }
}
