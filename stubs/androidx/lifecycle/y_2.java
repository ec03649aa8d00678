// Stand-in for an obfuscated androidx.lifecycle holder whose field a is a map of values.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    public final Map a = new HashMap();
}
