// Stands in for Firebase DefaultUserAgentPublisher (the library versions joined into a user-agent) (not on the class path).
package app.download.db;

import java.util.Set;

public class DefaultUserAgentPublisher {
    public final Set libraryVersions;
    public final DelegatingHolder registrar;

    public DefaultUserAgentPublisher(Set libraryVersions, DelegatingHolder registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }

    public String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        for (Object item : libraryVersions) {
            LibraryVersion version = (LibraryVersion) item;
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(version.name).append('/').append(version.version);
        }
        return builder.toString();
    }
}
