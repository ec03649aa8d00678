// Stands in for Firebase DefaultUserAgentPublisher (the library versions joined into a user-agent) (not on the class path).
package app.download.db;

import java.util.Set;

public class InterceptorRegistry {
    public final Set interceptors;
    public final DelegatingHolder registrar;

    public InterceptorRegistry(Set interceptors, DelegatingHolder registrar) {
        this.interceptors = interceptors;
        this.registrar = registrar;
    }

    public String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        for (Object item : interceptors) {
            RequestInterceptor version = (RequestInterceptor) item;
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(version.name).append('/').append(version.version);
        }
        return builder.toString();
    }
}
