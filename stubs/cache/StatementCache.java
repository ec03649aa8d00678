// Stand-in for Room's SharedSQLiteStatement lazy statement (kotlin Lazy): compiles the statement on
// first use.
package cache;

import java.util.function.Supplier;

public class StatementCache {
    private final Supplier<Object> factory;
    private Object value;

    public StatementCache(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object getValue() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
