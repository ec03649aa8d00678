// Stands in for EmojiCompat DefaultEmojiCompatConfig (obfuscated): B creates the font config (library internals, not public API): only the members this project uses.
package a;

public final class a_2 {
    public static androidx.emoji2.text.r_2 B(android.content.Context context) {
        return null;
    }
}
