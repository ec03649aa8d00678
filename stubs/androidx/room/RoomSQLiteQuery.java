// Stands in for Room RoomSQLiteQuery (obfuscated) (not on the class path): only the members this project uses.
package androidx.room;

public class RoomSQLiteQuery {
    public final String sql;
    public final String[] args = new String[16];

    private RoomSQLiteQuery(String sql) {
        this.sql = sql;
    }

    public static RoomSQLiteQuery acquire(String sql) {
        return new RoomSQLiteQuery(sql);
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void release() {
    }
}
