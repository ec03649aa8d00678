// Stand-in for Room's SupportSQLiteDatabase (query), under the name DelegatingHolder uses.
package sqlite;

import android.database.Cursor;

public interface SupportDatabase {
    Cursor rawQuery(String sql);
}
