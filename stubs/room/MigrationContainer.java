// Stand-in for Room's RoomDatabase.MigrationContainer (repackaged, obfuscated): addMigrations, migrations = the
// migrations by start version, then by end version.
package room;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public class MigrationContainer {
    public final int kind;
    public final LinkedHashMap migrations = new LinkedHashMap();

    public MigrationContainer(int kind) {
        this.kind = kind;
    }

    public void addMigrations(Object... migrations) {
        for (Object migration : migrations) {
            // The migrations carry no versions here, so each is kept as going from 1 to 2.
            TreeMap targets = (TreeMap) this.migrations.get(1);
            if (targets == null) {
                targets = new TreeMap();
                this.migrations.put(1, targets);
            }
            targets.put(2, migration);
        }
    }
}
