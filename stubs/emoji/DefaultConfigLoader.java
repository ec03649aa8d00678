// Stands in for EmojiCompat DefaultEmojiCompatConfig loader (obfuscated): context (library internals, not public API): only the members this project uses.
package emoji;

public class DefaultConfigLoader {
    public android.content.Context context;
}
