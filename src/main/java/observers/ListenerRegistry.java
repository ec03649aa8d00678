/*
 * Holds registered observers in a plain mutable list that callers use directly.
 */
package observers;

import java.util.ArrayList;

/**
 * Registered observers.
 */
public class ListenerRegistry {
    public final ArrayList items = new ArrayList();
}
