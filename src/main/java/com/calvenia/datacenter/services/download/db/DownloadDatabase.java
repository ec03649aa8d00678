package com.calvenia.datacenter.services.download.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The local "download" database (table record). Its Room implementation class is
 * DownloadDatabase_Impl, loaded by name when the database is opened.
 */
public abstract class DownloadDatabase {
    public SQLiteDatabase database;
    public Object b;
    public SupportSQLiteOpenHelper openHelper;
    public final InvalidationTracker invalidationTracker = new InvalidationTracker();
    public Object e;
    public Object f;
    public final Map<Class<?>, Object> autoMigrationSpecs = new LinkedHashMap<>();
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final Map<Class<?>, Object> typeConverters = new LinkedHashMap<>();

    /** Builds the open helper for the configuration. */
    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    /** The auto-migration spec classes this database requires. */
    public Set<Class<?>> getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    /** Migrations the database declares itself. */
    public List<Object> getAutoMigrations() {
        return Collections.emptyList();
    }

    /** The open helper. */
    public SupportSQLiteOpenHelper currentOpenHelper() {
        return openHelper;
    }

    /** Type converter classes required by each DAO class. */
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    /** Unwraps helper until it is of the given class, or null. */
    public static <T> T unwrapOpenHelper(Class<T> type, Object helper) {
        return type.isInstance(helper) ? type.cast(helper) : null;
    }

    private dao.RecordDao recordDao;

    /** The record table's access object. */
    public synchronized dao.RecordDao recordDao() {
        if (recordDao == null) {
            recordDao = new dao.RecordDao(this);
        }
        return recordDao;
    }

    /** Checks the database is not used from the main thread. */
    public void checkNotMainThread() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /** Runs the query (its sql and bound arguments) on the open database. */
    public android.database.Cursor query(RoomSQLiteQuery query, android.os.CancellationSignal signal) {
        java.util.List<String> args = new java.util.ArrayList<>();
        for (int i = 1; i < query.args.length && i <= countArgs(query.sql); i++) {
            args.add(query.args[i]);
        }
        return database.rawQuery(query.sql, args.toArray(new String[0]), signal);
    }

    private static int countArgs(String sql) {
        int n = 0;
        for (char c : sql.toCharArray()) {
            if (c == '?') n++;
        }
        return n;
    }

    /** Keeps the invalidation tracker in step with a writable database before a write. */
    public final Tracker tracker = new Tracker();

    /** Checks the database is not used from the main thread. */
    public void assertNotMainThread() {
        checkNotMainThread();
    }

    /** Checks no suspending transaction is running (none is, without coroutines). */
    public void assertNotSuspending() {
    }

    /** The open helper, giving the writable database. */
    public Helper getOpenHelper() {
        return new Helper(database);
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** The open helper's view of the open database. */
    public static final class Helper {
        private final SQLiteDatabase db;

        Helper(SQLiteDatabase db) {
            this.db = db;
        }

        public sqlite.SqlStatement getWritableDatabase() {
            return new sqlite.SqlStatement(db);
        }
    }

    /** The invalidation tracker's sync step. */
    public static final class Tracker {
        public void sync(sqlite.SqlStatement database) {
        }
    }
}
