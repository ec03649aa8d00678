// Stand-in for Room's DatabaseConfiguration (repackaged, obfuscated): d = migration container, g = journal mode
// (3 = WAL), n = auto-migration specs, m_3 = type converters, e/f/h = executors and callbacks.
package d0;

import android.content.Context;

import java.util.List;
import java.util.Set;

public class b_2 {
    public final Context context;
    public final A5.d factory;
    public final k3.h_2 d;
    public final List callbacks;
    public final int g;
    public final Set skippedVersions;
    public final List<Object> m_3;
    public final List<Object> n;
    public Object e;
    public Object f;
    public Object h;

    public b_2(Context context, A5.d factory, k3.h_2 migrations, List callbacks, int journalMode,
            Set skippedVersions, List<Object> typeConverters, List<Object> autoMigrationSpecs) {
        this.context = context;
        this.factory = factory;
        this.d = migrations;
        this.callbacks = callbacks;
        this.g = journalMode;
        this.skippedVersions = skippedVersions;
        this.m_3 = typeConverters;
        this.n = autoMigrationSpecs;
    }
}
