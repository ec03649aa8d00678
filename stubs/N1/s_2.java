// Stands in for Firebase LibraryVersionComponent.VersionExtractor (obfuscated) (not on the class path): only the members this project uses.
package N1;

public interface s_2 {
    String a(android.content.Context context);
}
