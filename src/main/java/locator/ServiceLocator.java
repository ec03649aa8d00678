package locator;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's services, one instance per class: a registered instance, or one made with the
 * class's no-argument constructor on first use.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No service for " + type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
