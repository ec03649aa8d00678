/*
 * Implements several RxJava, transition, scope and component-factory callbacks in one class, and
 * the type code fixed at construction decides what each callback does. Cases can chain: for
 * example, type 4 runs a remote sync and builds a type 5 instance as its error fallback. The
 * RxJava paths cover error and success toasts, mapping of delay values, sync and activation
 * requests, and packing log files into a zip for upload. Other callbacks supply executors, pair
 * two results, or switch the enhanced DNS mode and broadcast that change.
 */
package app.transition;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.calvenia.vpn.R;
import com.calvenia.datacenter.http.modules.base.base.beans.ActivateBean;
import com.calvenia.datacenter.http.modules.base.beans.UploadOSSBean;
import com.calvenia.datacenter.http.modules.base.user.invite.beans.InfoBean;
import com.calvenia.datacenter.proxy.beans.AppInfo;
import com.calvenia.vpn.manager.clash.ClashRestApi;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.tencent.mmkv.MMKV;

import errors.ApiException;
import common.AppContext;
import util.FileUtils;
import common.LogConfig;
import common.LogFileFilter;
import util.PathUtils;
import error.SilentException;
import events.EnhancedModeChangedEvent;
import app.transition.q_2;
import locator.ServiceLocator;
import logging.LogProvider;
import logfile.LogFileComparator;
import logfile.LogFileEntry;
import logging.Logger;
import logs.LogPaths;
import model.ResultData;
import remote.RemoteSync;
import store.ChangeListener;
import store.AppInfoStore;
import app.core.RequestBuilder;
import result.ResultHolder;
import runner.EmitterTask;
import sync.SyncSource;
import sync.SyncTask;
import thread.ThreadUtils;
import report.ToastReporter;
import vpn.ApiClient;
import app.auth.RouteListener;
import vpn.VpnManager;
import vpn.VpnTask;
import work.SyncJob;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

// Shared implementation of several small callbacks; the type chosen at construction selects the behaviour.
public final class TaskDispatcher implements TransitionStarter, io.reactivex.functions.Consumer, com.uber.autodispose.ScopeProvider, components.RegistrarFactory, io.reactivex.SingleOnSubscribe, io.reactivex.functions.Function, f2.b_2, io.reactivex.functions.BiFunction {
    /**
     * Fixed at construction; every switch below reads it, and a code a method doesn't list falls
     * through to that method's default branch.
     */
    public final int type;

    public TaskDispatcher(int type) {
        this.type = type;
    }

    /**
     * Type 18 logs the throwable, and type 19 shows a success toast. Every other type treats the
     * value as a Throwable, so any other kind of value throws ClassCastException. It then shows an
     * error toast unless the Throwable is a SilentException.
     */
    @Override
    public void accept(Object value) {
        switch (type) {
            case 18:
                {
                    Throwable e = (Throwable) value;
                    ((Logger) ServiceLocator.get(LogProvider.class))
                            .error("com.calvenia.common.CommonProvider", "OAIDSDKHelper init failed", e);
                    return;
                }
            case 19:
                {
                    // The looked-up instance is not used; the toast is shown through the static
                    // method.
                    ServiceLocator.get(ToastReporter.class);
                    ToastReporter.showMessage(R.string.operation_success);
                    return;
                }
            default:
                {
                    Throwable e = (Throwable) value;
                    if (!(e instanceof SilentException)) {
                        ServiceLocator.get(ToastReporter.class);
                        ToastReporter.showError(e);
                    }
                    return;
                }
        }
    }

    /**
     * All cases run inside one try block, so checked exceptions such as the plain Exception in
     * case 24 pass through sneakyThrow unchanged instead of being wrapped.
     */
    @Override
    public Object apply(Object value) throws ApiException {
        try {
            switch (type) {
                case 1:
                    {
                        Long delay = (Long) value;
                        // Example: 600 becomes 100. The value -1 is passed through as-is, because
                        // integer division would turn it into 0 and hide the failure marker.
                        return delay.longValue() != -1L ? Long.valueOf(delay.longValue() / 6L) : delay;
                    }
                case 2:
                    // Maps any input to the same -1 failure marker that case 1 preserves.
                    return -1L;
                case 3:
                    return ((ClashRestApi.DelayResBean) value).getDelay();
                // Cases 4 and 6 differ only in the fallback type. The fallback throws, so the
                // Single still fails, and RxJava reports the fallback's ApiException together with
                // the original error.
                case 4:
                    {
                        RemoteSync remoteSync = RemoteSync.getInstance();
                        VpnTask task = new VpnTask(8, remoteSync, null);
                        io.reactivex.Single single = remoteSync.runner.run(task);
                        TaskDispatcher fallback = new TaskDispatcher(5);
                        return single.onErrorReturn(fallback);
                    }
                case 5:
                    // Reached only as an onErrorReturn fallback; it turns every sync error into
                    // the localized sync_failed message with code 0.
                    throw new ApiException(AppContext.getContext().getString(R.string.sync_failed), 0, null);
                case 6:
                    {
                        RemoteSync remoteSync = RemoteSync.getInstance();
                        VpnTask task = new VpnTask(8, remoteSync, null);
                        io.reactivex.Single single = remoteSync.runner.run(task);
                        TaskDispatcher fallback = new TaskDispatcher(7);
                        return single.onErrorReturn(fallback);
                    }
                case 7:
                    throw new ApiException(AppContext.getContext().getString(R.string.sync_failed), 0, null);
                case 9:
                    {
                        ApiClient.getInstance();
                        // Posts to the activate endpoint and parses the reply as an ActivateBean;
                        // the ApiClient instance fetched above is not used.
                        return new RequestBuilder("/api/base/activate").execute(ActivateBean.class);
                    }
                case 10:
                    // The input is ignored; the result only signals completion.
                    return ResultHolder.EMPTY;
                case 16:
                    return ((UploadOSSBean) value).getKey();
                case 24:
                    {
                        // Stores the running version code in the "common" store. A false return
                        // from encode becomes an Exception, which escapes unwrapped through
                        // sneakyThrow.
                        if (!MMKV.mmkvWithID("common").encode("common_installed_version_code", AppContext.getVersionCode())) {
                            throw new Exception("save installed version code failed");
                        }
                        return ResultHolder.EMPTY;
                    }
                case 25:
                    {
                        // Cases 25 to 27 each create their own static SyncSource on first use and
                        // reuse it afterwards. Their Singles deliver results on the Android main
                        // thread.
                        if (SyncSource.fallbackSource == null) {
                            SyncSource.fallbackSource = new SyncSource(4);
                        }
                        SyncSource source = SyncSource.fallbackSource;
                        SyncTask task = new SyncTask(source, 0);
                        return io.reactivex.Single.create(task).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                case 26:
                    {
                        if (SyncSource.defaultSource == null) {
                            SyncSource.defaultSource = new SyncSource(0);
                        }
                        SyncSource source = SyncSource.defaultSource;
                        SyncJob job = new SyncJob(source, 8);
                        return io.reactivex.Single.create(job).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                case 27:
                    {
                        if (SyncSource.backupSource == null) {
                            SyncSource.backupSource = new SyncSource(2);
                        }
                        SyncSource source = SyncSource.backupSource;
                        SyncJob job = new SyncJob(source, 9);
                        return io.reactivex.Single.create(job).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                default:
                    {
                        // Type 0, which is TransitionStarter.DEFAULT_TASK, ends up here and wraps
                        // a ResultData in a ResultHolder.
                        ResultData data = (ResultData) value;
                        return new ResultHolder(data);
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Ignores the transition and the reverse flag, and only sends the notified callback, whatever
     * the type.
     */
    @Override
    public void startTransition(TransitionEventListener transitionListener, q_2 transition, boolean isReverse) {
        transitionListener.onTransitionNotified();
    }

    /**
     * The returned Completable never completes, so anything bound to this scope is never disposed
     * by it.
     */
    @Override
    public io.reactivex.CompletableSource requestScope() {
        return io.reactivex.Completable.never();
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        // Type 15 builds the log zip on the calling thread. Every other type hands the emitter to
        // an EmitterTask run through ThreadUtils.
        switch (type) {
            case 15:
                {
                    String logDir = LogConfig.current.logDir;
                    File dir = new File(logDir);
                    ArrayList<File> files;
                    // A missing directory leaves the list empty, which ends in the "Log file not
                    // found." error below.
                    if (!dir.exists()) {
                        files = new ArrayList<>();
                    } else {
                        File[] found = dir.listFiles(new LogFileFilter(0));
                        files = new ArrayList<>();
                        Collections.addAll(files, found);
                    }
                    if (!files.isEmpty()) {
                        // Keep only the newest few log files, ordered by the numbers in their names
                        ArrayList<LogFileEntry> entries = new ArrayList<>(files.size());
                        for (File logFile : files) {
                            // Names must have integer parts at positions 1 to 3 after splitting on
                            // '_'; for example, "log_1_2_3" yields 1, 2 and 3. Fewer parts or
                            // non-numeric parts throw out of subscribe.
                            String[] parts = logFile.getName().split("_");
                            entries.add(new LogFileEntry(logFile, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
                                    Integer.parseInt(parts[3])));
                        }
                        // Only the order this comparator produces decides which entries survive
                        // the cut below.
                        Collections.sort(entries, new LogFileComparator(0));
                        int size = entries.size();
                        // The cap is the smaller of the count and 4: 7 files keep 4, and 3 files
                        // keep 3.
                        int count = 4;
                        if (size <= 4) {
                            count = entries.size();
                        }
                        files = new ArrayList<>(count);
                        for (int i = 0; i < count; i++) {
                            files.add(entries.get(i).file);
                        }
                    }
                    ApiException failure;
                    if (!files.isEmpty()) {
                        // The extra log is appended after the limit is applied, so it is included
                        // whenever the engine has written it, even when 4 files were already kept.
                        File extraLog = new File(LogPaths.extraLogPath);
                        if (extraLog.exists()) files.add(extraLog);
                        String date = new SimpleDateFormat("yyyyMMddHHmm", AppContext.getLocale()).format(new Date());
                        // The random number runs from 0 to 9999. Because the sequence counter
                        // rises on every call, two zips made in the same minute get different
                        // names even if their random numbers match.
                        int random = (int) (Math.random() * 10000.0);
                        int sequence = Logger.sequence.getAndIncrement();
                        // The external cache is used only when storage is mounted and the
                        // directory exists; otherwise the internal cache directory is used.
                        boolean mounted = "mounted".equals(Environment.getExternalStorageState());
                        String cacheDirPath;
                        File externalCacheDir;
                        if (mounted && (externalCacheDir = AppContext.getContext().getExternalCacheDir()) != null) {
                            cacheDirPath = externalCacheDir.getAbsolutePath();
                        } else {
                            cacheDirPath = "";
                        }
                        if (TextUtils.isEmpty(cacheDirPath)) {
                            File cacheDir = AppContext.getContext().getCacheDir();
                            cacheDirPath = cacheDir != null ? cacheDir.getAbsolutePath() : "";
                        }
                        String outputZip = PathUtils.join(cacheDirPath,
                                String.format(Locale.getDefault(), "%s-%d-%d.zip", date, Integer.valueOf(random),
                                Integer.valueOf(sequence)));
                        // If the target file can't be created, the emitter fails before any
                        // zipping starts.
                        if (FileUtils.createFile(FileUtils.getFile(outputZip))) {
                            // API 26 and later use NIO streams, and older versions use the classic
                            // file streams; the bytes written are the same.
                            try (ZipOutputStream zip = new ZipOutputStream(Build.VERSION.SDK_INT >= 26
                                    ? Files.newOutputStream(Paths.get(outputZip)) : new FileOutputStream(outputZip))) {
                                // system.txt is always the first entry, holding the UTF-8 system
                                // info. Each log follows under its own file name.
                                zip.putNextEntry(new ZipEntry("system.txt"));
                                zip.write(Logger.getSystemInfo().getBytes(StandardCharsets.UTF_8));
                                zip.closeEntry();
                                for (File logFile : files) {
                                    try (InputStream input = new BufferedInputStream(Build.VERSION.SDK_INT >= 26
                                            ? Files.newInputStream(logFile.toPath()) : new FileInputStream(logFile))) {
                                        zip.putNextEntry(new ZipEntry(logFile.getName()));
                                        // Copies in 8 KB chunks until read returns -1 at end of
                                        // file.
                                        byte[] buffer = new byte[8192];
                                        while (true) {
                                            int read = input.read(buffer, 0, 8192);
                                            if (read == -1) {
                                                break;
                                            }
                                            zip.write(buffer, 0, read);
                                        }
                                        zip.closeEntry();
                                    }
                                }
                                zip.finish();
                            } catch (IOException e) {
                                failure = new ApiException("Zip log files failed.", 0, null);
                                emitter.onError(failure);
                                return;
                            }
                        } else {
                            emitter.onError(new ApiException("Zip log files failed.", 0, null));
                            return;
                        }
                        // Emits the zip's path only after finish and close have succeeded.
                        emitter.onSuccess(outputZip);
                        return;
                    }
                    failure = new ApiException("Log file not found.", 0, null);
                    emitter.onError(failure);
                    return;
                }
            default:
                ThreadUtils.execute(new EmitterTask(emitter, 1));
                return;
        }
    }

    /**
     * For every type, pairs an InfoBean with a ResultHolder; a value of any other type throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object first, Object second) {
        return new Pair<>((InfoBean) first, (ResultHolder) second);
    }

    /**
     * Types 11, 12 and 13 return the registrar's a, c and b executors; any other type gets the UI
     * executor.
     */
    @Override
    public Object create(components.MetadataContainer container) {
        switch (type) {
            case 11:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 12:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 13:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                return firebase.UiExecutor.INSTANCE;
        }
    }

    /**
     * Casts each argument to String and returns all six in order, for every type; a non-String
     * argument throws ClassCastException.
     */
    public Object collectValues(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        String s1 = (String) first;
        String s2 = (String) second;
        String s3 = (String) third;
        String s4 = (String) fourth;
        String s5 = (String) fifth;
        String s6 = (String) sixth;
        switch (type) {
            case 22:
                return new Object[]{s1, s2, s3, s4, s5, s6};
            default:
                return new Object[]{s1, s2, s3, s4, s5, s6};
        }
    }

    /**
     * true maps to "fake-ip" and false to "none". Nothing is saved or posted when the stored mode
     * already matches, so repeated calls with the same value do nothing.
     */
    public void setEnhancedModeEnabled(boolean enabled) {
        VpnManager.getInstance();
        String mode;
        if (enabled) {
            mode = "fake-ip";
        } else {
            mode = "none";
        }
        AppInfoStore store = AppInfoStore.getInstance();
        AppInfo appInfo = store.appInfo;
        if (!appInfo.getEnhancedMode().equals(mode)) {
            appInfo.setEnhancedMode(mode);
            store.save();
            ChangeListener listener = store.listener;
            if (listener != null) {
                // Any listener set on the store must be a RouteListener, or this cast throws.
                RouteListener vpnListener = (RouteListener) listener;
                LogProvider logService = ServiceLocator.get(LogProvider.class);
                String message = "onEnhancedModeChanged: ".concat(mode);
                ((Logger) logService).info("com.calvenia.datacenter.repository.VPNRepository", message);
                // Posted after save(), so subscribers that read the store see the new mode.
                vpnListener.repository.getEventBus().post(new EnhancedModeChangedEvent(mode));
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java erases T, so the unchecked cast has no effect at runtime and the original throwable
        // is rethrown as is; the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
