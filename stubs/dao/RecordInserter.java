// Stand-in for Room's generated EntityInsertionAdapter<TRecord> (SharedSQLiteStatement), under the
// name CallbackAdapter uses.
package dao;

import com.calvenia.datacenter.services.download.db.DownloadDatabase;
import com.calvenia.datacenter.services.download.db.entity.TRecord;

import java.util.concurrent.atomic.AtomicBoolean;

import cache.StatementCache;
import sqlite.InsertStatement;

public class RecordInserter {
    public static final String SQL = "INSERT OR ABORT INTO `record` (`id`,`url`,`sha256`,`path`,`time`,`contentType`) VALUES (nullif(?, 0),?,?,?,?,?)";

    public final Object database;
    public final Object locked = new AtomicBoolean(false);
    public final Object statement;

    public RecordInserter(DownloadDatabase database) {
        this.database = database;
        this.statement = new StatementCache(() -> database.getOpenHelper().getWritableDatabase().compile(SQL));
    }

    public void bind(InsertStatement statement, TRecord record) {
        statement.bindLong(1, record.getId());
        statement.bindString(2, record.getUrl());
        statement.bindString(3, record.getSha256());
        statement.bindString(4, record.getPath());
        statement.bindLong(5, record.getTime());
        statement.bindLong(6, record.getContentType());
    }

    /**
     * No method in this class sets the lock that this clears, unlike Room's SharedSQLiteStatement,
     * whose acquire sets it when it hands out the cached statement.
     */
    public void release(InsertStatement statement) {
        if (statement == ((StatementCache) this.statement).getValue()) {
            ((AtomicBoolean) locked).set(false);
        }
    }
}
