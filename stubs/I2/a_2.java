// Stands in for Firebase ComponentContainer and EmojiCompat MetadataRepo (obfuscated, one name) (not on the class path): only the members this project uses.
package I2;

public class a_2 {
    public a_2(Object typeface, Object metadata) {
    }

    public <T> T a(Class<T> type) {
        return null;
    }
}
