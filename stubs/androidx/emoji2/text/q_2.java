// Stands in for EmojiCompat FontRequestMetadataLoader (obfuscated) (library internals, not public API): only the members this project uses.
package androidx.emoji2.text;

public class q_2 {
    public android.content.Context a;
    public final Object d = new Object();
    public java.util.concurrent.Executor f;
    public com.bumptech.glide.c_2 h;

    public androidx.core.provider.FontsContractCompat.FontInfo d() {
        return null;
    }

    public void a() {
    }

    public void b(l_2 callback) {
    }
}
