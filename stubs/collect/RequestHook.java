// Stand-in for kotlin.collections' toList / toMutableList, under the name DelegatingHolder uses.
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestHook {
    private RequestHook() {
    }

    public static List toList(Iterable items) {
        return Collections.unmodifiableList(toMutableList(items));
    }

    public static List toMutableList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
