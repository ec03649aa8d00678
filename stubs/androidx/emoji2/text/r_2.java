// Stands in for EmojiCompat FontRequestEmojiCompatConfig (obfuscated): a loader (library internals, not public API): only the members this project uses.
package androidx.emoji2.text;

public class r_2 {
    public q_2 a;
}
