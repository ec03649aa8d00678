// Stand-in for Room's SupportSQLiteStatement, under the name CallbackAdapter uses.
package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * Binding a null string stores SQL NULL here, whereas the framework statement throws.
 */
public class InsertStatement {
    public final SQLiteStatement statement;

    public InsertStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
