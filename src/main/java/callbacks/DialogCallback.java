package callbacks;

/** What a prompt's confirm does; kind 13 (the tunnel could not restart) only closes the prompt. */
public final class DialogCallback implements Runnable {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
