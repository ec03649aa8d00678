// Stands in for Firebase LibraryVersion (obfuscated) (not on the class path): only the members this project uses.
package firebase;

public class LibraryVersion {
    public LibraryVersion(String name, String version) {
    }
}
