// Stand-in for Room's SupportSQLiteDatabase (writable side), under the name CallbackAdapter uses:
// the framework database's transactions and compiled statements.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class SqlStatement {
    public final SQLiteDatabase db;

    public SqlStatement(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean isWalEnabled() {
        return db.isWriteAheadLoggingEnabled();
    }

    public void beginNonExclusive() {
        db.beginTransactionNonExclusive();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public InsertStatement compile(String sql) {
        return new InsertStatement(db.compileStatement(sql));
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
