package shared;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A stored property: source is where it is kept (a PreferenceStore), key its name there. As a
 * component container it hands out the registered components by class.
 */
public class Container {
    public final Object source;
    public final Object key;
    public final Map<Object, Object> components = new HashMap<>();

    public Container(Object source, Object key) {
        this.source = source;
        this.key = key;
    }

    public Object get(Class type) {
        return components.get(type);
    }

    public Set setOf(Class type) {
        Object value = components.get(type);
        return value instanceof Set ? (Set) value : Collections.emptySet();
    }

    public Object getProvider(Class type) {
        return components.get(type);
    }

    public Object getQualified(Object qualifier) {
        return components.get(qualifier);
    }
}
