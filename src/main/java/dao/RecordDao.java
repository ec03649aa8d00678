package dao;

/**
 * Access to the download records of one database.
 */
public class RecordDao {
    public final Object database;

    public RecordDao(Object database) {
        this.database = database;
    }

    /** Inserts records (Room's insertion adapter). */
    public Object inserter;

    public RecordDao(com.calvenia.datacenter.services.download.db.DownloadDatabase database) {
        this((Object) database);
        this.inserter = new RecordInserter(database);
    }
}
