// Stands in for Firebase ComponentContainer and EmojiCompat MetadataRepo (obfuscated, one name) (not on the class path): only the members this project uses.
package components;

public class MetadataContainer {
    public MetadataContainer(Object typeface, Object metadata) {
    }

    public <T> T get(Class<T> type) {
        return null;
    }
}
