// Stands in for Firebase ComponentContainer (not on the class path): only the members this project uses.
package I2;

import java.util.Collections;
import java.util.Set;

public class Resolver {
    public <T> Set<T> setOf(Class<T> type) {
        return Collections.emptySet();
    }
}
