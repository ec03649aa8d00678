// Stands in for Firebase LibraryVersion (a library name and version the user-agent publisher lists) (not on the class path).
package app.download.db;

public class LibraryVersion {
    public final String name;
    public final String version;

    public LibraryVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
