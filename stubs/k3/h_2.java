// Stand-in for Room's RoomDatabase.MigrationContainer (repackaged, obfuscated): r = addMigrations, b = the
// migrations by start version, then by end version.
package k3;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public class h_2 {
    public final int kind;
    public final LinkedHashMap b = new LinkedHashMap();

    public h_2(int kind) {
        this.kind = kind;
    }

    public void r(Object... migrations) {
        for (Object migration : migrations) {
            // The migrations carry no versions here, so each is kept as going from 1 to 2.
            TreeMap targets = (TreeMap) b.get(1);
            if (targets == null) {
                targets = new TreeMap();
                b.put(1, targets);
            }
            targets.put(2, migration);
        }
    }
}
