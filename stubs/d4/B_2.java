// Stands in for Firebase LibraryVersionComponent.VersionExtractor (obfuscated) (not on the class path): only the members this project uses.
package d4;

public interface B_2 {
    String a(android.content.Context context);
}
