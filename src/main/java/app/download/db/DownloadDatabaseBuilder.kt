/*
 * Builds and publishes a fresh download database for a DatabaseBuilder, or runs the next executor
 * of an ExecutorChain inside a trace section. Which constructor was used decides which method
 * works: open casts the delegate to DatabaseBuilder and execute casts it to ExecutorChain, so
 * calling the other method throws ClassCastException. If a database was already published, open
 * waits for build threads to finish and closes that database under its close lock. It then builds
 * a configuration, loads the generated implementation class by reflection, and matches auto
 * migration specs and type converters. Finally it stores the result on the builder, posts an event
 * and emits true.
 */
package app.download.db

import android.app.ActivityManager
import android.os.Trace
import androidx.room.DatabaseConfiguration
import base.AppContext
import com.calvenia.datacenter.services.download.db.DownloadDatabase
import config.AppEvent
import dbhelper.DatabaseBuilder
import executor.ExecutorChain
import executor.RequestExecutor
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.BitSet
import room.AutoClosingRoomOpenHelper
import room.MigrationContainer
import room.OpenHelperFactory
import room.SQLiteCopyOpenHelper
import locator.ServiceLocator
import logging.Logger
import logging.LogProvider
import opener.DatabaseOpener
import request.Request
import stream.Emitter
import app.ui.ToastUtils

/**
 * Either (re)opens the "download" database for a [DatabaseBuilder], or runs a request of an
 * [ExecutorChain] inside a trace section named [traceName].
 */
class DownloadDatabaseBuilder : DatabaseOpener, RequestExecutor {

    /**
     * Holds either a DatabaseBuilder or an ExecutorChain, depending on the constructor; open and
     * execute cast it without checking.
     */
    val delegate: Any

    /**
     * Passed to Trace.beginSection in execute; open also requires it to be non-blank, and the
     * builder constructor fixes it to "download".
     */
    val traceName: String

    constructor(delegate: DatabaseBuilder) {
        this.delegate = delegate
        traceName = "download"
    }

    constructor(traceName: String, delegate: ExecutorChain) {
        this.traceName = traceName
        this.delegate = delegate
    }

    @Throws(IOException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun open(emitter: Emitter) {
        val builder = delegate as DatabaseBuilder
        // isOpening is set to true only at the end of a successful open, so this branch tears down
        // the database that the previous call published.
        if (builder.isOpening) {
            val old = builder.db
            // builder.db is cleared before the wait, so from here on the old instance is reachable
            // only through old.
            builder.db = null
            // Polls every 500 ms until no build thread is counted; an interrupt is only logged and
            // the loop keeps waiting.
            while (builder.buildThreadCount.get() > 0) {
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    (ServiceLocator.get(LogProvider::class.java) as Logger).error(
                        "com.calvenia.datacenter.db.BaseDatabaseHelper", "sleep exception", e
                    )
                }
            }
            // The !! requires builder.db to be non-null whenever isOpening is true; otherwise this
            // throws NullPointerException.
            val sqliteDatabase = old!!.database
            if (sqliteDatabase?.isOpen == true) {
                // Closing under the write lock keeps the close from overlapping any other holder
                // of old's close lock.
                val lock = old.closeLock.writeLock()
                lock.lock()
                try {
                    old.invalidationTracker.stopMultiInstanceInvalidation()
                    old.currentOpenHelper().close()
                } finally {
                    lock.unlock()
                }
            }
            // Runs whether or not the old database was still open, so the flag is reset and the
            // event is posted after every teardown.
            builder.isOpening = false
            builder.eventBus().post(ToastUtils())
        }

        val application = AppContext.getApplication()
        val databaseClass = builder.databaseClass
        require(!traceName.isBlank()) {
            "Cannot build a database with null or empty name." +
                    " If you are trying to create an in memory database, use Room" +
                    ".inMemoryDatabaseBuilder"
        }
        val callbacks = ArrayList<Any>()
        val converters = ArrayList<Any>()
        val migrationSpecs = ArrayList<Any>()
        val migrationContainer = MigrationContainer(13)
        val skippedVersions = LinkedHashSet<Int>()
        val migrations = builder.migrations
        var versions: HashSet<Int>? = null
        // A null or empty migrations array leaves versions null, which skips the check below.
        if (migrations != null && migrations.isNotEmpty()) {
            versions = HashSet()
            for (migration in migrations) {
                // Each migration goes from version 1 to version 2.
                versions.add(1)
                versions.add(2)
            }
            migrationContainer.addMigrations(*migrations)
        }
        if (versions != null) {
            for (version in versions) {
                require(!skippedVersions.contains(version)) {
                    "Inconsistency detected. A Migration was supplied to " +
                            "addMigration(Migration... migrations) that has a start or end version equal to a " +
                            "start version supplied to fallbackToDestructiveMigrationFrom(int... " +
                            "startVersions). Start version: $version"
                }
            }
        }

        val factory = OpenHelperFactory(12)
        val manager = application.getSystemService("activity") as? ActivityManager
        // Write-ahead logging (3) unless the device is low on RAM (2).
        val configuration = DatabaseConfiguration(
            application, factory, migrationContainer, callbacks,
            if (manager != null && !manager.isLowRamDevice) 3 else 2,
            skippedVersions, converters, migrationSpecs
        )

        // Derives the generated class name. For example, canonical name "com.a.Outer.Db" in
        // package "com.a" gives "Outer.Db", then implName "Outer_Db_Impl", loaded as
        // "com.a.Outer_Db_Impl".
        val packageName = databaseClass.getPackage().name
        var name = databaseClass.canonicalName
        if (packageName.length != 0) name = name.substring(packageName.length + 1)
        val implName = "${name.replace('.', '_')}_Impl"

        // Three reflection failures become RuntimeException naming the class, while
        // NoSuchMethodException and InvocationTargetException propagate as declared.
        val database = try {
            val clazzName =
                if (packageName.length == 0) implName
                else "$packageName.$implName"
            Class.forName(clazzName, true, databaseClass.classLoader).getDeclaredConstructor()
                .newInstance() as DownloadDatabase
        } catch (e: ClassNotFoundException) {
            val message = "Cannot find implementation for ${databaseClass.canonicalName}. $implName does not exist"
            throw RuntimeException(message)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor ${databaseClass.canonicalName}")
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of ${databaseClass.canonicalName}")
        }

        // The open helper is created from the configuration before specs, converters and
        // write-ahead logging are applied to the database.
        database.openHelper = database.createOpenHelper(configuration)
        val autoMigrationSpecs = configuration.autoMigrationSpecs
        val usedSpecs = BitSet()
        // For each required spec class, the scan picks the last configured spec assignable to it.
        // If none matches, index ends at -1 and require throws.
        for (specClass in database.getRequiredAutoMigrationSpecs()) {
            // Search the configured specs from the last one down.
            var index = autoMigrationSpecs.size - 1
            while (index >= 0) {
                if (specClass.isAssignableFrom(autoMigrationSpecs[index].javaClass)) {
                    usedSpecs.set(index)
                    break
                }
                index--
            }
            require(index >= 0) {
                "A required auto migration spec (${specClass.canonicalName}) is missing in the database configuration."
            }
            database.autoMigrationSpecs.put(specClass, autoMigrationSpecs[index])
        }

        // Every configured spec must have been claimed by at least one required class; any spec
        // left unclaimed throws IllegalArgumentException.
        for (index in autoMigrationSpecs.size - 1 downTo 0) {
            require(usedSpecs.get(index)) {
                "Unexpected auto migration specs found. Annotate AutoMigrationSpec" +
                        " implementation with @ProvidedAutoMigrationSpec annotation or remove this" +
                        " spec from the builder."
            }
        }

        // The container's migrations are read as a map from start version to a map of end
        // versions. An auto migration is added only when no 1→2 entry exists yet.
        for (migration in database.getAutoMigrations()) {
            val container = configuration.migrationContainer
            val migrationsByStart = container.migrations as LinkedHashMap<Any?, Any?>
            val containsKey = if (migrationsByStart.containsKey(1)) {
                val targets = (migrationsByStart[1] as Map<Any?, Any?>?) ?: emptyMap()
                targets.containsKey(2)
            } else {
                false
            }
            if (!containsKey) {
                container.addMigrations(migration)
            }
        }
        val copyOpenHelper = DownloadDatabase.unwrapOpenHelper(SQLiteCopyOpenHelper::class.java, database.currentOpenHelper())
        val autoClosingOpenHelper = DownloadDatabase.unwrapOpenHelper(AutoClosingRoomOpenHelper::class.java, database.currentOpenHelper())
        val invalidationTracker = database.invalidationTracker
        // Write-ahead logging is turned on only when the journal mode chosen above is 3.
        val writeAheadLogging = configuration.journalMode == 3
        database.currentOpenHelper().setWriteAheadLoggingEnabled(writeAheadLogging)
        database.f = configuration.e
        database.b = configuration.h
        database.e = configuration.f

        val typeConverters = configuration.typeConverters
        val usedConverters = BitSet()
        // Matching is done per key: each converter class required by the key takes the last
        // assignable configured converter, or throws with the key's name.
        for ((key, value) in database.getRequiredTypeConverters()) {
            for (converterClass in value) {
                // Search the configured converters from the last one down.
                var index = typeConverters.size - 1
                while (index >= 0) {
                    if (converterClass.isAssignableFrom(typeConverters[index].javaClass)) {
                        usedConverters.set(index)
                        break
                    }
                    index--
                }
                require(index >= 0) {
                    "A required type converter ($converterClass) for ${key.canonicalName} is missing in the database configuration."
                }
                database.typeConverters.put(converterClass, typeConverters[index])
            }
        }

        // Every configured converter must have been matched by some requirement; extra converters
        // throw IllegalArgumentException.
        for (index in typeConverters.size - 1 downTo 0) {
            require(usedConverters.get(index)) {
                "Unexpected type converter ${typeConverters[index]}. Annotate TypeConverter class with " +
                        "@ProvidedTypeConverter annotation or remove this converter from the builder."
            }
        }

        // The database is published only if every check above passed. A require that fails after a
        // teardown leaves builder.db null and isOpening false.
        builder.db = database
        // Setting this makes the next open close this instance first.
        builder.isOpening = true
        builder.eventBus().post(AppEvent(15))
        // The caller sees true only after the database is stored and the event is posted.
        emitter.emit(true)
    }

    /**
     * The trace section wraps only the call to the next executor, and its result is returned
     * unchanged.
     */
    override fun execute(request: Request): Any? {
        val chain = delegate as ExecutorChain
        Trace.beginSection(traceName)
        try {
            return chain.next.execute(
                request
            )
        } finally {
            // Ending the section in finally keeps beginSection and endSection paired even when the
            // next executor throws.
            Trace.endSection()
        }
    }
}
