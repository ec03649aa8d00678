// Stand-in for Room's SQLiteCopyOpenHelper (repackaged, obfuscated).
package room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class SQLiteCopyOpenHelper extends SupportSQLiteOpenHelper {
}
