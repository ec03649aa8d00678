/*
 * Opens the named SharedPreferences file in private mode at construction and keeps it, wrapped in
 * a MultiHolder, in preferences.
 */
package store;

import android.content.Context;

import app.util.MultiHolder;

/**
 * A SharedPreferences file; preferences holds it (payload).
 */
public class PreferenceStore {
    public final MultiHolder preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = new MultiHolder(context.getSharedPreferences(name, Context.MODE_PRIVATE), 0);
    }
}
