// Stands in for EmojiCompat DefaultEmojiCompatConfig loader (obfuscated): a context (library internals, not public API): only the members this project uses.
package B;

public class i_2 {
    public android.content.Context a;
}
