// Stands in for EmojiCompat DefaultEmojiCompatConfig (obfuscated): create makes the font config (library internals, not public API): only the members this project uses.
package emoji;

public final class DefaultEmojiCompatConfig {
    public static androidx.emoji2.text.r_2 create(android.content.Context context) {
        return null;
    }
}
