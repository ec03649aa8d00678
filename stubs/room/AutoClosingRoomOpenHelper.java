// Stand-in for Room's AutoClosingRoomOpenHelper (repackaged, obfuscated).
package room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class AutoClosingRoomOpenHelper extends SupportSQLiteOpenHelper {
}
