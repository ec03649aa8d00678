// Stands in for Firebase LibraryVersionComponent.VersionExtractor (obfuscated) (not on the class path): only the members this project uses.
package firebase;

public interface LibraryVersionExtractor {
    String extract(android.content.Context context);
}
