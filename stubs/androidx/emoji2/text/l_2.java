// Stands in for EmojiCompat loader callback wrapper (obfuscated) (library internals, not public API): only the members this project uses.
package androidx.emoji2.text;

public class l_2 {
    public final Object callback;
    public final java.util.concurrent.Executor executor;

    public l_2(Object callback, java.util.concurrent.Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
