// Stands in for Room RoomSQLiteQuery (obfuscated): p acquire, h bindString, t bindNull, q release (not on the class path): only the members this project uses.
package d0;

public class l_2 {
    public final String sql;
    public final String[] args = new String[16];

    private l_2(String sql) {
        this.sql = sql;
    }

    public static l_2 p(String sql) {
        return new l_2(sql);
    }

    public void h(int index, String value) {
        args[index] = value;
    }

    public void t(int index) {
        args[index] = null;
    }

    public void q() {
    }
}
