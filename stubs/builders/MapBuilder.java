// Stand-in for kotlin.collections.builders.MapBuilder (buildMap), with the members Room's generated schema
// check in DelegatingHolder reads.
package builders;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class MapBuilder extends AbstractMap {
    public static final MapBuilder EMPTY = new MapBuilder();

    static {
        EMPTY.isReadOnly = true;
    }

    private final LinkedHashMap map = new LinkedHashMap();
    public boolean isReadOnly;
    public int size;

    @Override
    public Object put(Object key, Object value) {
        checkIsMutable();
        Object old = map.put(key, value);
        size = map.size();
        return old;
    }

    @Override
    public Set entrySet() {
        // Removal through this view skips checkIsMutable and leaves size stale, unlike the real
        // builder, which rejects it when read-only.
        return map.entrySet();
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
