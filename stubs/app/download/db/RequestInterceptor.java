// Stands in for Firebase LibraryVersion (a library name and version the user-agent publisher lists) (not on the class path).
package app.download.db;

public class RequestInterceptor {
    public final String name;
    public final String version;

    public RequestInterceptor(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
