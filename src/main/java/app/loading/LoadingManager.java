package app.loading;

import java.util.WeakHashMap;

/**
 * The loading dialogs: count of running loads and the dialog shown on each activity.
 */
public final class LoadingManager {
    public static LoadingManager instance;

    public int count;
    public final WeakHashMap dialogs = new WeakHashMap();
}
