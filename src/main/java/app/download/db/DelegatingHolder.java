/*
 * Packs many small callback roles into one class. Each constructor stores a target object in
 * delegate and a numeric type. Each interface method casts delegate to the class it expects and
 * forwards to it, and a few methods also branch on type. The int-only constructor builds its own
 * delegate from the type, while the other constructors fix both fields from their argument. No
 * method checks that delegate fits the role, so a holder works only through the methods that match
 * how it was built; any other call throws ClassCastException. Besides the forwarding methods there
 * is a static schema check for the record table, byte-reading helpers for an InputStream, and a
 * window-insets handler that keeps a top spacer view in step with an anchor's margins.
 */
package app.download.db;

import action.ConfirmAction;

import api.ApiResult;

import app.auth.AuthRepository;
import app.auth.RefreshTask;
import app.auth.InstanceCreator;
import store.SessionStore;
import app.creator.InstanceFactory;
import app.dispatch.ActionDispatcher;
import app.home.MineFragment;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.y_2;

import base.ActivityStack;
import base.AppContext;

import builders.ListBuilder;
import builders.MapBuilder;
import builders.SetBuilder;

import settings.ThemeSettings;

import callback.ResultCallback;

import client.TokenRefresherClient;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.calvenia.vpn.R;
import com.bumptech.glide.load.data.m_2;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import config.Options;

import confirm.ConfirmTask;

import consumers.ConsumerObserver;

import core.EventSink;
import core.Observer;
import core.ReactiveSource;
import core.RecordHelper;

import dialog.AbsDialog;
import dialog.DialogListener;

import errors.ApiException;

import exceptions.CompositeError;

import functions.EndLoadingAction;
import functions.SubscribeFailure;

import header.EndOfStreamException;
import header.HeaderReader;

import app.util.MultiHolder;

import http.CallFuture;
import http.FutureCallback;
import http.HttpCall;
import http.CallAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import loader.ContextLoader;
import loader.DataFetcherFactory;
import loader.LoaderAdapter;
import loader.LoaderFactory;
import loader.ModelLoader;
import loader.ModelLoaderProvider;
import loader.ObjectPool;
import loader.PoolLoader;
import loader.TimedCache;

import locator.ServiceLocator;

import mapping.BiMapper;
import mapping.Mapper;

import observers.ObserverWrapper;

import operators.DisposableObserver;
import operators.Emitter;
import operators.ObservableMap;
import operators.ObservableTransform;
import operators.ScheduledSource;

import plugins.ErrorHooks;

import pool.PoolItem;

import reflect.ConstructorInfo;

import report.ToastReporter;

import result.CallResult;
import result.ValidationResult;

import schedulers.Schedulers;

import schema.ColumnInfo;
import schema.ForeignKeyInfo;
import schema.ForeignKeyWithSequence;
import schema.IndexInfo;
import schema.TableInfo;

import scope.ScopeBinder;

import sqlite.SupportDatabase;

import subscription.Subscription;

import tasks.TaskChain;

import ui.InsetHandler;


import widget.FitSystemWindowsCache;
import widget.ViewInsetsUtils;
import widget.WindowLayoutListener;

/**
 * Shared implementation of many small callbacks; {@link #type} selects the role and
 * {@link #delegate} holds the object that role works on.
 */
public class DelegatingHolder implements
        InstanceFactory,
        CallAdapter,
        Observer,
        ResultCallback,
        DataFetcherFactory,
        ModelLoaderProvider,
        HeaderReader,
        com.google.android.gms.common.internal.c_2,
        OnApplyWindowInsetsListener,
        WindowLayoutListener,
        DialogListener,
        IPermissionCallbackListener,
        Mapper {

    /**
     * Role selector, fixed by the constructors. Only the int-only constructor, createLoader,
     * onConfirm and onNegative branch on it; every other method relies on the runtime class of
     * delegate.
     */
    public final int type;

    /**
     * Target of every forwarding method. It is final and set once in a constructor, so a holder's
     * role never changes after construction, and its class must match the cast in whichever method
     * is called.
     */
    public final Object delegate;

    public static DelegatingHolder sRegistry;

    public static DelegatingHolder sFallback;

    public static volatile DelegatingHolder sInstance;

    /**
     * Used for roles whose target comes from outside. The caller must pass a delegate whose class
     * matches the methods that will be called for this type.
     */
    public DelegatingHolder(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Builds a fresh delegate for types that own their state. Type 6 gets the ObjectPool that
     * createLoader later wraps in a PoolLoader, and type 12 an empty ArrayDeque, the class recycle
     * casts delegate to. Any unlisted type falls to a new HashSet, the class getEntries expects.
     */
    public DelegatingHolder(int type) {
        this.type = type;
        switch (type) {
            case 6:
                this.delegate = new ObjectPool(7);
                break;
            case 7:
                this.delegate = new TimedCache(500L);
                break;
            case 12:
                this.delegate = new ArrayDeque<>(0);
                break;
            case 17:
                this.delegate = new com.tencent.bugly.proguard.F_2();
                break;
            case 19:
                this.delegate = new ThemeSettings(AppContext.getContext());
                break;
            default:
                this.delegate = new HashSet<>();
                break;
        }
    }

    /**
     * Fixes type 20. options.init() runs before the options are handed to the
     * TokenRefresherClient, so the client receives them already initialised. The application
     * context, not the context passed in, is what reaches the registration call below.
     */
    public DelegatingHolder(Options options) {
        this.type = 20;
        options.init();
        this.delegate = new TokenRefresherClient(options);
        com.google.android.gms.common.api.internal.c_2.b((Application) options.context.getApplicationContext());
        com.google.android.gms.common.api.internal.c_2.e.a(new com.google.android.gms.common.api.internal.A_2(this, 1));
    }

    /**
     * Fixes type 5; the context is not kept in delegate directly but passed into a new TaskChain.
     */
    public DelegatingHolder(Context context) {
        this.type = 5;
        this.delegate = new TaskChain(context, 9);
    }

    /**
     * Fixes type 14. The entries of source.a are copied into a new HashMap and wrapped read-only,
     * so later changes to source.a do not show through delegate.
     */
    public DelegatingHolder(y_2 source) {
        this.type = 14;
        this.delegate = Collections.unmodifiableMap(new HashMap<>(source.a));
    }

    /**
     * Compares the expected schema of the {@code record} table with the one found in the database.
     */
    public static ValidationResult validateRecordTable(SupportDatabase db) {
        try {
            // Expected columns: id is the only primary-key column (position 1), id, time and
            // contentType are NOT NULL, and no column has a default. The expected side passes 1 as
            // the last ColumnInfo argument, and the side read from the database passes 2.
            Map<String, ColumnInfo> columnsMap = new HashMap<>(6);
            columnsMap.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
            columnsMap.put("url", new ColumnInfo("url", "TEXT", false, 0, null, 1));
            columnsMap.put("sha256", new ColumnInfo("sha256", "TEXT", false, 0, null, 1));
            columnsMap.put("path", new ColumnInfo("path", "TEXT", false, 0, null, 1));
            columnsMap.put("time", new ColumnInfo("time", "INTEGER", true, 0, null, 1));
            columnsMap.put("contentType", new ColumnInfo("contentType", "INTEGER", true, 0, null, 1));
            // The expected side has no foreign keys and no indices, so the check fails if the live
            // table has either.
            HashSet foreignKeysSet = new HashSet<>(0);
            HashSet indicesSet = new HashSet<>(0);
            TableInfo persistedTableInfo = new TableInfo(columnsMap, foreignKeysSet, indicesSet);
            // Read current information recorded in the database.
            Cursor cursor = db.rawQuery("PRAGMA table_info(`record`)");
            Map columns;
            try {
                // A result with no columns yields an empty map, which then differs from the six
                // expected columns.
                if (cursor.getColumnCount() <= 0) {
                    columns = MapsKt.emptyMap();
                } else {
                    int nameIndex = cursor.getColumnIndex("name");
                    int typeIndex = cursor.getColumnIndex("type");
                    int notNullIndex = cursor.getColumnIndex("notnull");
                    int pkIndex = cursor.getColumnIndex("pk");
                    int defaultValueIndex = cursor.getColumnIndex("dflt_value");
                    MapBuilder columnsBuilder = new MapBuilder();
                    // Each row describes one column. notnull arrives as 0 or 1 and becomes a
                    // boolean; pk is the column's 1-based position in the primary key, or 0 if it
                    // is not part of it.
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(nameIndex);
                        String columnType = cursor.getString(typeIndex);
                        boolean notNull = cursor.getInt(notNullIndex) != 0;
                        int primaryKeyPosition = cursor.getInt(pkIndex);
                        String defaultValue = cursor.getString(defaultValueIndex);
                        columnsBuilder.put(name, new ColumnInfo(name, columnType, notNull, primaryKeyPosition, defaultValue, 2));
                    }
                    // Freezes the builder. An empty result is swapped for the shared
                    // MapBuilder.EMPTY instance.
                    columnsBuilder.checkIsMutable();
                    columnsBuilder.isReadOnly = true;
                    columns = columnsBuilder.size > 0 ? columnsBuilder : MapBuilder.EMPTY;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    com.bumptech.glide.c_2.h(cursor, th);
                }
            }
            com.bumptech.glide.c_2.h(cursor, null);
            // Check foreign keys.
            Cursor foreignKeyCursor = db.rawQuery("PRAGMA foreign_key_list(`record`)");
            SetBuilder foreignKeys;
            try {
                // foreign_key_list returns one row per key column: rows sharing an id belong to
                // one key, and seq orders that key's columns. The cursor is read twice. The first
                // pass collects every (id, seq, from, to) row; after a rewind, the second pass
                // builds one ForeignKeyInfo per key.
                int foreignKeyListID = foreignKeyCursor.getColumnIndex("id");
                int foreignKeyListSeq = foreignKeyCursor.getColumnIndex("seq");
                int foreignKeyListTable = foreignKeyCursor.getColumnIndex("table");
                int foreignKeyListOnDelete = foreignKeyCursor.getColumnIndex("on_delete");
                int foreignKeyListOnUpdate = foreignKeyCursor.getColumnIndex("on_update");
                int mappingIdIndex = foreignKeyCursor.getColumnIndex("id");
                int mappingSeqIndex = foreignKeyCursor.getColumnIndex("seq");
                int mappingFromIndex = foreignKeyCursor.getColumnIndex("from");
                int mappingToIndex = foreignKeyCursor.getColumnIndex("to");
                ListBuilder mappingsBuilder = new ListBuilder();
                while (foreignKeyCursor.moveToNext()) {
                    int id = foreignKeyCursor.getInt(mappingIdIndex);
                    int sequenceNumber = foreignKeyCursor.getInt(mappingSeqIndex);
                    String from = foreignKeyCursor.getString(mappingFromIndex);
                    String to = foreignKeyCursor.getString(mappingToIndex);
                    mappingsBuilder.add(new ForeignKeyWithSequence(from, id, sequenceNumber, to));
                }
                if (mappingsBuilder.backing != null) {
                    throw new IllegalStateException();
                }
                mappingsBuilder.checkIsMutable();
                mappingsBuilder.isReadOnly = true;
                // An empty list is replaced by the shared ListBuilder.EMPTY.
                if (mappingsBuilder.length <= 0) {
                    mappingsBuilder = ListBuilder.EMPTY;
                }
                // Mappings sorted by their natural order.
                List columnsList;
                // With zero or one row the list is copied unsorted; otherwise the rows are sorted
                // by the natural order of ForeignKeyWithSequence. columnNames and
                // referenceColumnNames below follow this order within each key.
                if (mappingsBuilder instanceof Collection) {
                    if (mappingsBuilder.getSize() <= 1) {
                        columnsList = CollectionsKt.toList(mappingsBuilder);
                    } else {
                        Comparable[] sorted = (Comparable[]) mappingsBuilder.toArray(new Comparable[0]);
                        if (sorted.length > 1) {
                            Arrays.sort(sorted);
                        }
                        columnsList = Arrays.asList(sorted);
                    }
                } else {
                    columnsList = CollectionsKt.toMutableList(mappingsBuilder);
                    if (columnsList.size() > 1) {
                        Collections.sort(columnsList);
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again.
                foreignKeyCursor.moveToPosition(-1);
                SetBuilder foreignKeysBuilder = new SetBuilder();
                while (foreignKeyCursor.moveToNext()) {
                    // Only the seq 0 row of a key starts a ForeignKeyInfo, so a key spanning
                    // several columns is built once. Example: a two-column key with id 0 has rows
                    // seq 0 and seq 1. The seq 1 row is skipped, and both from/to pairs come from
                    // the sorted list filtered by id 0.
                    if (foreignKeyCursor.getInt(foreignKeyListSeq) != 0) {
                        continue;
                    }
                    int id = foreignKeyCursor.getInt(foreignKeyListID);
                    List columnNames = new ArrayList<>();
                    List referenceColumnNames = new ArrayList<>();
                    List matchingKeys = new ArrayList<>();
                    for (Object key : columnsList) {
                        if (((ForeignKeyWithSequence) key).id == id) {
                            matchingKeys.add(key);
                        }
                    }
                    for (Object key : matchingKeys) {
                        ForeignKeyWithSequence foreignKey = (ForeignKeyWithSequence) key;
                        columnNames.add(foreignKey.from);
                        referenceColumnNames.add(foreignKey.to);
                    }
                    String referenceTable = foreignKeyCursor.getString(foreignKeyListTable);
                    String onDelete = foreignKeyCursor.getString(foreignKeyListOnDelete);
                    String onUpdate = foreignKeyCursor.getString(foreignKeyListOnUpdate);
                    foreignKeysBuilder.add(new ForeignKeyInfo(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames));
                }
                foreignKeys = com.bumptech.glide.c_2.d(foreignKeysBuilder);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    com.bumptech.glide.c_2.h(foreignKeyCursor, th);
                }
            }
            com.bumptech.glide.c_2.h(foreignKeyCursor, null);
            // Check indices.
            Cursor indexCursor = db.rawQuery("PRAGMA index_list(`record`)");
            SetBuilder infos;
            try {
                // Indices are compared only when index_list offers name, origin and unique.
                // Otherwise infos is null rather than an empty set.
                int nameIndex = indexCursor.getColumnIndex("name");
                int originIndex = indexCursor.getColumnIndex("origin");
                int uniqueIndex = indexCursor.getColumnIndex("unique");
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    infos = null;
                } else {
                    SetBuilder resultIndices = new SetBuilder();
                    // Becomes false when an index cannot be read; the whole index set is then unknown.
                    boolean complete = true;
                    while (indexCursor.moveToNext()) {
                        // In SQLite, origin c marks an index made by CREATE INDEX, while u and pk
                        // mark those made by UNIQUE and PRIMARY KEY constraints. Only c indices
                        // are compared.
                        if (!"c".equals(indexCursor.getString(originIndex))) {
                            continue;
                        }
                        String name = indexCursor.getString(nameIndex);
                        boolean unique = indexCursor.getInt(uniqueIndex) == 1;
                        Cursor infoCursor = db.rawQuery("PRAGMA index_xinfo(`" + name + "`)");
                        IndexInfo indexInfo;
                        try {
                            int seqnoIndex = infoCursor.getColumnIndex("seqno");
                            int cidIndex = infoCursor.getColumnIndex("cid");
                            int columnNameIndex = infoCursor.getColumnIndex("name");
                            int descIndex = infoCursor.getColumnIndex("desc");
                            // If any expected column is missing, this index cannot be read.
                            // indexInfo is then null, which marks the whole index set as unknown
                            // below.
                            if (seqnoIndex == -1 || cidIndex == -1 || columnNameIndex == -1 || descIndex == -1) {
                                indexInfo = null;
                            } else {
                                // TreeMaps keyed by seqno give columns and orders in index
                                // position regardless of row order, and the two lists stay
                                // aligned. Example: rows seqno 1 'time' DESC and seqno 0 'url' ASC
                                // give columns [url, time] and orders [ASC, DESC].
                                TreeMap columnsBySeqno = new TreeMap<>();
                                TreeMap ordersBySeqno = new TreeMap<>();
                                while (infoCursor.moveToNext()) {
                                    // A cid below 0 marks the rowid or an expression rather than a
                                    // table column, so such rows are left out.
                                    if (infoCursor.getInt(cidIndex) < 0) {
                                        continue;
                                    }
                                    int seqno = infoCursor.getInt(seqnoIndex);
                                    String columnName = infoCursor.getString(columnNameIndex);
                                    String order = infoCursor.getInt(descIndex) > 0 ? "DESC" : "ASC";
                                    columnsBySeqno.put(seqno, columnName);
                                    ordersBySeqno.put(seqno, order);
                                }
                                List indexColumns = CollectionsKt.toList((Iterable) columnsBySeqno.values());
                                List indexOrders = CollectionsKt.toList((Iterable) ordersBySeqno.values());
                                indexInfo = new IndexInfo(name, unique, indexColumns, indexOrders);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                com.bumptech.glide.c_2.h(infoCursor, th);
                            }
                        }
                        com.bumptech.glide.c_2.h(infoCursor, null);
                        // One unreadable index stops the scan and makes infos null, so a partial
                        // index set is never compared.
                        if (indexInfo == null) {
                            complete = false;
                            break;
                        }
                        resultIndices.add(indexInfo);
                    }
                    infos = complete ? com.bumptech.glide.c_2.d(resultIndices) : null;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    com.bumptech.glide.c_2.h(indexCursor, th);
                }
            }
            com.bumptech.glide.c_2.h(indexCursor, null);
            // The found side may carry a null index set; how that compares is decided by
            // TableInfo.equals.
            TableInfo foundTableInfo = new TableInfo(columns, foreignKeys, infos);
            // A mismatch returns false with both TableInfo descriptions in the message; a match
            // returns true with no message.
            if (!persistedTableInfo.equals(foundTableInfo)) {
                String errorMessage = "record(com.calvenia.datacenter.services.download.db.entity.TRecord).\n Expected:\n" + persistedTableInfo + "\n Found:\n" + foundTableInfo;
                return new ValidationResult(errorMessage, false);
            }
            return new ValidationResult(null, true);
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw here lets no path run past this line.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object createInstance() {
        // delegate must be a Constructor that takes no arguments. Passing null as the argument
        // array counts as zero arguments for newInstance.
        Constructor constructor = (Constructor) delegate;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ConstructorInfo.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ConstructorInfo.describe(constructor) + "' with no args",
                    e.getCause());
        } catch (IllegalAccessException e) {
            RecordHelper recordHelper = ConstructorInfo.recordHelper;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
    }

    @Override
    public void onConfirm(AbsDialog dialog) {
        // Every branch dismisses the dialog first. Type 21 clears the session and signals success
        // to the waiting sink, type 22 runs the stored ConfirmAction, and every other type starts
        // a refresh for the MineFragment held in delegate.
        switch (type) {
            case 21:
                dialog.dismiss();
                SessionStore.getInstance().clear();
                ConfirmTask confirmTask = (ConfirmTask) delegate;
                EventSink sink = confirmTask.sink;
                if (sink != null) {
                    // sink is cleared before onSuccess, so a second confirm finds null and emits
                    // nothing.
                    confirmTask.sink = null;
                    ApiResult success = ApiResult.SUCCESS;
                    ((Emitter) sink).onSuccess(success);
                }
                return;
            case 22:
                dialog.dismiss();
                ConfirmAction confirmAction = (ConfirmAction) delegate;
                confirmAction.perform();
                return;
            default:
                dialog.dismiss();
                // Builds the refresh chain: the request subscribes on the io scheduler, then
                // passes through an ObservableMap with an InstanceCreator and an
                // ObservableTransform with EndLoadingAction, and is delivered on the main
                // scheduler. The subscription is tied to the fragment's lifecycle and ends at
                // ON_DESTROY.
                AuthRepository authRepository = AuthRepository.getInstance();
                RefreshTask refreshTask = new RefreshTask(authRepository, true, 0);
                ScheduledSource scheduledSource = authRepository.api.request(refreshTask).subscribeOn(Schedulers.io());
                InstanceCreator mapper = new InstanceCreator(17);
                ObservableMap observableMap = new ObservableMap(scheduledSource, mapper, 1);
                EndLoadingAction endLoading = new EndLoadingAction(0);
                ReactiveSource source = new ObservableTransform(0, observableMap, endLoading).observeOn(Schedulers.main());
                MultiHolder autoDispose = ScopeBinder.autoDispose(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((MineFragment) delegate,
                        androidx.lifecycle.Lifecycle.Event.ON_DESTROY));
                // Results go to an ActionDispatcher holding this holder, and errors go to one
                // holding the ToastReporter from the ServiceLocator.
                ActionDispatcher dispatcher = new ActionDispatcher(this, 24);
                ToastReporter reporter = ServiceLocator.get(ToastReporter.class);
                ActionDispatcher errorDispatcher = new ActionDispatcher(reporter, 6);
                ObserverWrapper scope = (ObserverWrapper) autoDispose.payload;
                DisposableObserver disposableObserver = new DisposableObserver(dispatcher, errorDispatcher);
                // A NullPointerException from subscribe is rethrown as is; any other throwable is
                // wrapped by SubscribeFailure.create.
                try {
                    source.subscribe(new ConsumerObserver(scope, disposableObserver));
                    return;
                } catch (NullPointerException nullPointerException) {
                    throw nullPointerException;
                } catch (Throwable cause) {
                    throw SubscribeFailure.create(cause, "subscribeActual failed", cause);
                }
        }
    }

    @Override
    public void onNegative(AbsDialog dialog) {
        // Type 21 does not dismiss the dialog. It finishes every activity on the stack with no
        // transition animation, then ends the process with System.exit(0). Type 22 dismisses and
        // calls onCancel on the stored action, and any other type only dismisses.
        switch (type) {
            case 21:
                for (Activity activity : (LinkedList<Activity>) ActivityStack.instance.getActivities()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
                System.exit(0);
                return;
            case 22:
                dialog.dismiss();
                ConfirmAction confirmAction = (ConfirmAction) delegate;
                confirmAction.onCancel();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override
    public void accept(Subscription subscription) {
        ((Observer) delegate).accept(subscription);
    }

    @Override
    public Object apply(Object value) {
        Object[] input = (Object[]) value;
        // Adapts a two-element array to BiMapper.combine. Any other length throws; for example, a
        // 3-element array gives "Array of size 2 expected but got 3".
        if (input.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + input.length);
        }
        Object first = input[0];
        Object second = input[1];
        return ((BiMapper) delegate).combine(first, second);
    }

    @Override
    public void onComplete() {
        ((Observer) delegate).onComplete();
    }

    @Override
    public long skip(long skipNbytes) throws IOException {
        // A negative count skips nothing and returns 0, and a count of 0 never touches the stream.
        if (skipNbytes < 0) {
            return 0L;
        }
        long toSkip = skipNbytes;
        while (toSkip > 0) {
            InputStream in = (InputStream) this.delegate;
            // InputStream.skip may pass fewer bytes, or none, without being at the end. When it
            // passes none, one byte is read to tell a stall from end of stream. Example: asking 10
            // where skip gives 4 and then 0, and read returns a byte, leaves 5 still to skip.
            long skippedSize = in.skip(toSkip);
            if (skippedSize > 0) {
                toSkip -= skippedSize;
            } else if (in.read() == -1) {
                break;
            } else {
                toSkip -= 1;
            }
        }
        // Returns how many bytes were actually passed, which is less than asked only when the
        // stream ended first.
        return skipNbytes - toSkip;
    }

    @Override
    public void onRetry(int errorCode) {
    }

    @Override
    public ModelLoader createLoader(LoaderFactory factory) {
        // Type 6 wraps its own ObjectPool. Type 8 asks the factory for an
        // Integer-to-AssetFileDescriptor loader and pairs it with the Context held in delegate.
        // Any other type wraps this holder itself in a LoaderAdapter.
        switch (type) {
            case 6:
                return new PoolLoader((ObjectPool) delegate, 1);
            case 8:
                ModelLoader assetLoader = factory.build(Integer.class, AssetFileDescriptor.class);
                return new ContextLoader((Context) delegate, assetLoader);
            default:
                return new LoaderAdapter(this);
        }
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public Type getType() {
        return (Type) delegate;
    }

    @Override
    public void onSuccess(Object response) {
        // A null response is rejected. Otherwise the response itself is never forwarded, only an
        // empty CallResult.
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        CallResult result = new CallResult(0);
        ((Observer) delegate).onSuccess(result);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // A new fetcher is built for each uri, and all of them share the one ContentResolver held
        // in delegate.
        return new m_2(1, uri, (ContentResolver) delegate);
    }

    @Override
    public int read(byte[] buffer, int byteCount) throws IOException {
        InputStream in = (InputStream) this.delegate;
        int read = 0;
        int count = 0;

        // Loops because one InputStream.read may return fewer bytes than asked. It stops when
        // byteCount bytes sit in buffer from offset 0, or when the stream ends.
        while (read < byteCount && (count = in.read(buffer, read, byteCount - read)) != -1) {
            read += count;
        }

        // Only a call that reaches the end before getting any byte throws. Example: asking 8 with
        // 3 bytes left returns 3, and the next call throws EndOfStreamException. A byteCount of 0
        // returns 0 without reading.
        if (read == 0 && count == -1) {
            throw new EndOfStreamException();
        }

        return read;
    }

    @Override
    public short readShort() throws IOException {
        InputStream in = (InputStream) delegate;
        // Reads a single byte, so the result lies between 0 and 255. End of stream throws
        // EndOfStreamException instead of returning -1.
        int ch = in.read();
        if (ch == -1)
            throw new EndOfStreamException();
        return (short) (ch);
    }

    @Override
    public void onProgress(int index, float progress) {
    }

    /**
     * Reads two bytes as a big-endian unsigned 16-bit value.
     */
    @Override
    public int readUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte.
        // Example: bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return (readShort() << 8) | (readShort());
    }

    @Override
    public Object adapt(HttpCall call) {
        // The call is enqueued at once and the future is returned before the call finishes. The
        // FutureCallback built on that future receives the call's outcome.
        CallFuture future = new CallFuture(call);
        call.enqueue(new FutureCallback(future, 0));
        return future;
    }

    public Set getEntries() {
        // Returns a read-only view backed by the live set, not a copy, so later additions show
        // through it. The lock is held only while the view is made.
        synchronized ((HashSet) delegate) {
            return Collections.unmodifiableSet((HashSet) delegate);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kept for comparison with statusInsetTop at the end; the insets are replaced only if the
        // top value changed.
        int systemWindowInsetTop = insets.getSystemWindowInsetTop();
        InsetHandler handler = (InsetHandler) delegate;
        int statusInsetTop = insets.getSystemWindowInsetTop();
        View anchorView = handler.anchorView;
        boolean visible;
        // The anchor's margins are managed only when it has MarginLayoutParams. Otherwise visible
        // stays false, an existing spacer is hidden, and the top inset passes on unchanged.
        if (anchorView != null
                && anchorView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) handler.anchorView.getLayoutParams();
            boolean changed;
            if (handler.anchorView.isShown()) {
                // The two Rects are created on the first pass and reused on later passes.
                if (handler.insetsRect == null) {
                    handler.insetsRect = new Rect();
                    handler.insetsOutRect = new Rect();
                }
                Rect rect = handler.insetsRect;
                Rect outRect = handler.insetsOutRect;
                // rect starts as the raw system window insets. The fit-system-windows computation
                // may then change it, and its top, left and right become the anchor's margins.
                rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup viewGroup = handler.container;
                // API 29 and up use ViewInsetsUtils. Older versions reach View's
                // computeFitSystemWindows by reflection. The method is looked up once and the
                // initialized flag is set even when the lookup fails, so a missing method is never
                // searched for again.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = FitSystemWindowsCache.initialized;
                    ViewInsetsUtils.computeInsets(viewGroup, rect, outRect);
                } else {
                    if (!FitSystemWindowsCache.initialized) {
                        FitSystemWindowsCache.initialized = true;
                        try {
                            FitSystemWindowsCache.method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!FitSystemWindowsCache.method.isAccessible()) {
                                FitSystemWindowsCache.method.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = FitSystemWindowsCache.method;
                    // A missing method or a failed invoke is only logged, and layout goes on with
                    // rect as it stands.
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, outRect);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(handler.container);
                // A missing root insets value counts as zero left and right insets for the spacer.
                int leftSystemWindowInset = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetLeft();
                int rightSystemWindowInset = rootWindowInsets == null ? 0 : rootWindowInsets.getSystemWindowInsetRight();
                // changed records whether the anchor's margins moved. Only then does
                // setLayoutParams run, along with the relayout it requests.
                if (lp.topMargin != top || lp.leftMargin != left || lp.rightMargin != right) {
                    lp.topMargin = top;
                    lp.leftMargin = left;
                    lp.rightMargin = right;
                    changed = true;
                } else {
                    changed = false;
                }
                Context context = handler.context;
                // The spacer is created once, and only when there is a top inset. It starts GONE,
                // spans the full width at top-left, and its height follows the anchor's top margin.
                if (top > 0 && handler.topSpacer == null) {
                    handler.topSpacer = new View(context);
                    handler.topSpacer.setVisibility(View.GONE);
                    FrameLayout.LayoutParams matchParent = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp.topMargin, Gravity.TOP | Gravity.LEFT);
                    matchParent.leftMargin = leftSystemWindowInset;
                    matchParent.rightMargin = rightSystemWindowInset;
                    // Index -1 appends the spacer after the container's existing children.
                    handler.container.addView(handler.topSpacer, -1, matchParent);
                } else {
                    // Later passes resize an existing spacer only when its height or side margins
                    // differ. Example: a topMargin of 72 with a spacer height of 63 sets the
                    // height to 72. When top drops to 0, the height follows it to 0.
                    View topSpacer = handler.topSpacer;
                    if (topSpacer != null) {
                        ViewGroup.MarginLayoutParams spacerParams = (ViewGroup.MarginLayoutParams) topSpacer.getLayoutParams();
                        if (spacerParams.height != lp.topMargin || spacerParams.leftMargin != leftSystemWindowInset || spacerParams.rightMargin != rightSystemWindowInset) {
                            spacerParams.height = lp.topMargin;
                            spacerParams.leftMargin = leftSystemWindowInset;
                            spacerParams.rightMargin = rightSystemWindowInset;
                            handler.topSpacer.setLayoutParams(spacerParams);
                        }
                    }
                }
                View spacer = handler.topSpacer;
                // Here visible only means a spacer exists. Its color is set only while it is not
                // yet showing.
                visible = spacer != null;
                if (visible && spacer.getVisibility() != View.VISIBLE) {
                    // Pick the spacer color according to the light status bar flag.
                    spacer.setBackgroundColor(ContextCompat.getColor(context, (ViewCompat.getWindowSystemUiVisibility(spacer) & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ? R.color.design_dark_default_color_on_secondary : R.color.design_dark_default_color_on_primary));
                }
                // Unless extendIntoStatus is set, the top inset passed on is zeroed while a spacer
                // is in use.
                if (!handler.extendIntoStatus && visible) {
                    statusInsetTop = 0;
                }
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0;
                visible = false;
                changed = true;
            } else {
                visible = false;
                changed = false;
            }
            if (changed) {
                handler.anchorView.setLayoutParams(lp);
            }
        } else {
            visible = false;
        }
        View spacer = handler.topSpacer;
        if (spacer != null) {
            // The spacer's visibility is set on every pass, after the margins, from the decision
            // above.
            spacer.setVisibility(!visible ? View.GONE : View.VISIBLE);
        }
        if (systemWindowInsetTop != statusInsetTop) {
            // Only the top value changes. Example: with a 72 px status inset, a spacer in use and
            // extendIntoStatus false, 0 is passed on instead of 72.
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), statusInsetTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        // The possibly changed insets then go through the view's default handling.
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    @Override
    public void onAskAgain(List<String> list) {
        // Both the ask-again and the denied outcome fail the waiting emitter with an ApiException
        // whose code is 0.
        ApiException exception = new ApiException("OAID requestOAIDPermission ask again", 0, null);
        ((Emitter) delegate).onError(exception);
    }

    @Override
    public void onDenied(List<String> list) {
        ApiException exception = new ApiException("OAID requestOAIDPermission denied", 0, null);
        ((Emitter) delegate).onError(exception);
    }

    /**
     * An upstream error becomes a success with CallResult, followed by onComplete. A null error,
     * or a throw from the observer's onSuccess, goes to its onError instead, and then onComplete
     * is not called. If onError throws too, both throwables reach ErrorHooks as a CompositeError.
     */
    @Override
    public void onError(Throwable e) {
        Observer observer = (Observer) delegate;
        try {
            if (e == null) {
                throw new NullPointerException("error == null");
            }
            observer.onSuccess(new CallResult(0));
        } catch (Throwable th) {
            try {
                observer.onError(th);
            } catch (Throwable secondError) {
                com.bumptech.glide.c_2.k0(secondError);
                ErrorHooks.onError(new CompositeError(th, secondError));
            }
            return;
        }
        observer.onComplete();
    }

    @Override
    public void onGranted(String[] permissions) {
        // A grant signals ApiResult.SUCCESS to the same emitter that the ask-again and denied
        // outcomes fail.
        ApiResult success = ApiResult.SUCCESS;
        ((Emitter) delegate).onSuccess(success);
    }

    /**
     * Clears both references before the item is queued, so a pooled item holds nothing from its
     * last use. The method is synchronized on the holder, so concurrent recycles never interleave
     * on the deque.
     */
    public synchronized void recycle(PoolItem item) {
        item.payload = null;
        item.instance = null;
        ((ArrayDeque) delegate).offer(item);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // whether checked or not, and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
