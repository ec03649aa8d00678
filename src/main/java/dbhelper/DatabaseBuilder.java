package dbhelper;

import com.calvenia.datacenter.services.download.db.DownloadDatabase;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Owner of the open download database: db and isOpening are set once it is open; while
 * buildThreadCount is above 0 it is in use and must not be closed.
 */
public class DatabaseBuilder {
    public boolean isOpening;
    public DownloadDatabase db;
    public final AtomicInteger buildThreadCount = new AtomicInteger();
    public final Class<? extends DownloadDatabase> databaseClass;
    public Object[] migrations;

    public DatabaseBuilder(Class<? extends DownloadDatabase> databaseClass) {
        this.databaseClass = databaseClass;
    }

    public EventBus eventBus() {
        return EventBus.getDefault();
    }
}
