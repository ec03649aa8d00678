// Stand-in for kotlin.collections.builders.ListBuilder (buildList), with the members Room's generated schema
// check in DelegatingHolder reads.
package builders;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Only add, get and size are overridden, so set and remove throw, unlike the real builder, which
 * allows them while mutable.
 */
public class ListBuilder extends AbstractList {
    public static final ListBuilder EMPTY = new ListBuilder();

    static {
        EMPTY.isReadOnly = true;
    }

    private final ArrayList items = new ArrayList();
    public ListBuilder backing;
    public boolean isReadOnly;
    public int length;

    @Override
    public boolean add(Object element) {
        checkIsMutable();
        items.add(element);
        length = items.size();
        return true;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return length;
    }

    public int getSize() {
        return length;
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
