// Stand-in for Room's DatabaseConfiguration (repackaged, obfuscated): journalMode 3 = WAL; e/f/h = executors and
// callbacks.
package androidx.room;

import android.content.Context;

import java.util.List;
import java.util.Set;

/**
 * Only stores the constructor arguments in final fields; e, f and h stay null until a caller
 * assigns them.
 */
public class DatabaseConfiguration {
    public final Context context;
    public final room.OpenHelperFactory factory;
    public final room.MigrationContainer migrationContainer;
    public final List callbacks;
    public final int journalMode;
    public final Set skippedVersions;
    public final List<Object> typeConverters;
    public final List<Object> autoMigrationSpecs;
    public Object e;
    public Object f;
    public Object h;

    public DatabaseConfiguration(Context context, room.OpenHelperFactory factory, room.MigrationContainer migrations, List callbacks, int journalMode,
            Set skippedVersions, List<Object> typeConverters, List<Object> autoMigrationSpecs) {
        this.context = context;
        this.factory = factory;
        this.migrationContainer = migrations;
        this.callbacks = callbacks;
        this.journalMode = journalMode;
        this.skippedVersions = skippedVersions;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
    }
}
