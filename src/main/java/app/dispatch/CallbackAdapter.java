/*
 * Packs many small callbacks into one class: each instance holds a `target` and a `kind`, and each
 * interface method switches on `kind` and casts `target` (and the incoming value) to the types
 * that branch needs. accept reacts to results of account, server, notice, plan, init and retry
 * work; apply maps values or builds an upload chain; subscribe drives emitters for the privacy,
 * statement and token-migration steps; get returns Firebase auth tasks. insertRecord, onChanged,
 * onCommitContent and onTouchExplorationStateChanged do not look at `kind` and use `target`
 * directly. The `kind`/`target` pair is fixed at construction, so a creator must give each kind
 * the target type its branch casts to, or the call fails with ClassCastException.
 */
package app.dispatch;

import app.core.TaskRequest;
import core.CancelHandler;
import core.SubscriptionControl;
import core.SubscriptionHandler;
import app.core.TaskRunner;

import manager.AccountManager;
import manager.ConnectionManager;
import manager.ExpireCountdown;
import manager.ServerHelper;
import manager.TrafficInfo;

import core.AppRuntime;
import app.auth.RouteController;
import app.auth.ServiceCallback;
import app.auth.UserInfoMapper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.activity.ComponentActivity;
import androidx.core.util.Supplier;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.calvenia.vpn.R;
import com.calvenia.core.Secure;
import com.calvenia.datacenter.http.modules.base.base.beans.UploadInfoBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByAccountBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByGoogleBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByPhoneCodeBean;
import com.calvenia.datacenter.proxy.beans.AccountInfoBean;
import com.calvenia.datacenter.proxy.beans.PopNoticeBean;
import com.calvenia.datacenter.services.download.db.DownloadDatabase;
import com.calvenia.datacenter.services.download.db.entity.TRecord;
import com.calvenia.vpn.manager.clash.ClashConfigManager;
import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.util.TokenCodec;
import com.calvenia.vpn.util.VpnUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzad;
import com.tencent.bugly.proguard.F_2;

import support.FormatSource;
import support.FormatTask;
import common.StringFormatter;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import popup.PopupCallback;
import popup.PopupHolder;
import popup.PopupLoader;
import popup.PopupRegistry;

import app.transition.TaskDispatcher;
import locator.ServiceLocator;
import logging.LogProvider;
import logging.Logger;
import navigation.Navigator;
import streams.Observable;
import streams.Source;

import operators.ChainedTask;
import operators.DisposableObserver;
import operators.Emitter;
import operators.SafeObserver;
import operators.ScheduledTask;

import app.download.db.DelegatingHolder;
import tasks.TaskCompletionListener;
import app.ui.ToastUtils;
import app.util.MultiHolder;

import sqlite.InsertStatement;
import sqlite.SqlStatement;
import cache.StatementCache;
import dao.RecordInserter;
import dao.RecordDao;

import time.DayChecker;

import events.NoticesEvent;
import events.AccountTrafficOverEvent;
import errors.ApiException;
import base.AppContext;
import notice.DeviceState;
import notice.PopNoticeCache;
import store.AppInfoStore;
import store.ConfigManager;
import store.SessionStore;
import plans.PlanResult;
import presenter.ServerPresenter;
import viewmodel.PresenterHolder;
import textfield.DropdownMenuEndIconDelegate;
import widgets.KeyValueStore;
import providers.ProviderHelper;
import report.ToastReporter;
import modules.FeatureFlags;
import callbacks.Callback;
import schedulers.Schedulers;
import defaults.DefaultCallbacks;
import signals.Signal;
import text.StringUtils;
import functions.Consumer;
import functions.ApiMapper;
import config.ConfigProvider;
import startup.PrivacyState;
import startup.RetryState;

public final class CallbackAdapter implements Consumer, Source, ApiMapper, Supplier, Observer, InputConnectionCompat.OnCommitContentListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    // Selects which callback body runs for the shared target.
    public final int kind;
    /**
     * The object every branch casts to its own type; for onChanged, onCommitContent and
     * onTouchExplorationStateChanged it is used regardless of kind.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    /**
     * Inserts the TRecord held in target through the DownloadDatabase passed in, inside a
     * transaction, and returns the new row id (a boxed long from executeInsert).
     */
    public Object insertRecord(Object database) {
        final TRecord tRecord = (TRecord) target;
        RecordDao recordStore = ((DownloadDatabase) database).recordDao();
        recordStore.getClass();
        DownloadDatabase db = (DownloadDatabase) recordStore.database;
        db.assertNotMainThread();
        db.assertNotSuspending();
        db.assertNotSuspending();
        SqlStatement writable = db.getOpenHelper().getWritableDatabase();
        db.tracker.sync(writable);
        // With write-ahead logging a non-exclusive transaction lets other connections keep reading
        // while this one writes; otherwise an ordinary transaction is opened.
        if (writable.isWalEnabled()) {
            writable.beginNonExclusive();
        } else {
            writable.beginTransaction();
        }
        long rowId;
        try {
            RecordInserter recordInserter = (RecordInserter) recordStore.inserter;
            DownloadDatabase writableDb = (DownloadDatabase) recordInserter.database;
            writableDb.assertNotSuspending();
            InsertStatement insertStatement;
            // The inserter's cached statement is handed to one caller at a time: compareAndSet
            // claims it only when free, and a caller that loses the race compiles its own
            // statement, so two inserts never bind values into the same statement.
            if (((AtomicBoolean) recordInserter.locked).compareAndSet(false, true)) {
                insertStatement = (InsertStatement) ((StatementCache) recordInserter.statement).getValue();
            } else {
                writableDb.assertNotSuspending();
                writableDb.assertNotMainThread();
                // nullif(?, 0) turns a first bound value of 0 into NULL, so SQLite picks the next
                // rowid; a nonzero id is stored as given, and OR ABORT makes a duplicate key fail
                // the insert and throw.
                insertStatement = writableDb.getOpenHelper().getWritableDatabase().compile("INSERT OR ABORT INTO `record` (`id`,`url`,`sha256`,`path`,`time`,`contentType`) VALUES (nullif(?, 0),?,?,?,?,?)");
            }
            try {
                recordInserter.bind(insertStatement, tRecord);
                rowId = insertStatement.executeInsert();
            } finally {
                // In a finally block so the statement goes back to the inserter even when binding
                // or executing throws.
                recordInserter.release(insertStatement);
            }
            // Marking success must come before endTransaction for the insert to commit; if
            // anything above throws, this line is skipped and endTransaction rolls the insert
            // back.
            db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    @Override
    public void accept(Object input) {
        switch (this.kind) {
            case 0: {
                Long inParam = (Long) input;
                ConnectionStateTracker tracker = (ConnectionStateTracker) target;
                tracker.getClass();
                RouteController.getInstance().getClass();
                // The Long input is not used; each call just pushes the current connection state
                // and config apply state into the tracker.
                tracker.update(ConnectionManager.getInstance().state, ClashConfigManager.getInstance().applyState);
                return;
            }
            case 2: {
                InfoBean info = (InfoBean) input;
                AccountManager accountManager = (AccountManager) target;
                accountManager.getClass();
                ((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.datacenter.manager.AccountManager", "Load account info success.");
                AccountInfoBean fromInfo = AccountInfoBean.fromInfo(info);
                // Read before the save below, so the traffic check at the end compares the value
                // held before this update with the new one.
                AccountInfoBean previous = (AccountInfoBean) ConfigManager.accountInfo().value;
                ConfigManager.accountInfo().save(fromInfo);
                // Any running countdown is cancelled first, so a refresh never leaves an older
                // countdown running alongside a new one.
                CountDownTimer countDownTimer = accountManager.countdown;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    accountManager.countdown = null;
                }
                // Only billing types 0 and 2 get expiry handling; the countdown is started only
                // for a valid, non-lifelong expiry, e.g. expire_time_v2 of now + 60,000 gives
                // remaining = 60,000.
                if (fromInfo.getBilling_type() == 0 || fromInfo.getBilling_type() == 2) {
                    if (fromInfo.isExpireTimeValid() && !fromInfo.isLifelongVip()) {
                        long expire_time_v2 = fromInfo.getExpire_time_v2();
                        AppRuntime.getInstance().getClass();
                        long remaining = expire_time_v2 - AppRuntime.currentTime();
                        CountDownTimer countDownTimer2 = accountManager.countdown;
                        if (countDownTimer2 != null) {
                            countDownTimer2.cancel();
                            accountManager.countdown = null;
                        }
                        accountManager.countdown = new ExpireCountdown(accountManager, remaining, remaining).start();
                    }
                    // Runs for billing types 0 and 2 even when no countdown was started; the first
                    // argument is true when the expire time is not valid.
                    accountManager.notifyExpireState(!fromInfo.isExpireTimeValid(), true);
                }
                MultiHolder multiHolder;
                // The traffic-over event fires only on a transition: billing type 1 or 2, previous
                // info present with valid traffic, new info without, and a callback holder set. If
                // previous traffic was valid and the new is not, the event posts; on the next
                // refresh previous is already invalid, so it does not post again.
                if ((fromInfo.getBilling_type() != 1 && fromInfo.getBilling_type() != 2) || previous == null || !previous.isTrafficValid() || fromInfo.isTrafficValid() || (multiHolder = (MultiHolder) accountManager.callback) == null) {
                    return;
                }
                ((Logger) ServiceLocator.get(LogProvider.class)).info("com.calvenia.datacenter.repository.VPNRepository", "onAccountTrafficOver");
                ((RouteController) multiHolder.payload).eventBus().post(new AccountTrafficOverEvent());
                return;
            }
            case 3: {
                String server = (String) input;
                ((ServerHelper) this.target).getClass();
                // The target is only null-checked; the string goes to the static
                // ServerHelper.process.
                ServerHelper.process(server);
                return;
            }
            case 5: {
                Throwable error = (Throwable) input;
                ConnectionManager connectionManager = (ConnectionManager) target;
                connectionManager.getClass();
                ((Logger) ServiceLocator.get(LogProvider.class)).error("com.calvenia.datacenter.manager.ServersManager", "Load servers failed.", error);
                // After logging the failure, the connection manager's state is set to 3.
                connectionManager.setState(3);
                return;
            }
            case 6: {
                NoticesBean noticesBean = (NoticesBean) input;
                DeviceState deviceState = (DeviceState) target;
                // Equal notices (including both null) change nothing, so save and the NoticesEvent
                // happen only when the notice set differs.
                if (!Objects.equals(deviceState.notices, noticesBean)) {
                    deviceState.notices = noticesBean;
                    PopNoticeCache popNotices = deviceState.popNotices;
                    // A null notice set clears every cached popup entry.
                    if (noticesBean == null) {
                        popNotices.notices.clear();
                    } else {
                        // Only notices flagged as popups go into the cache; an empty result clears
                        // it.
                        LinkedList<NoticesBean.NoticeBean> popupNotices = new LinkedList<>();
                        for (NoticesBean.NoticeBean notice : noticesBean.getNotices()) {
                            if (notice.isPopup()) {
                                popupNotices.add(notice);
                            }
                        }
                        if (!popupNotices.isEmpty()) {
                            // Keep existing popup state for notices that did not change
                            HashMap previousPopups = popNotices.notices;
                            popNotices.notices = new HashMap<>();
                            for (NoticesBean.NoticeBean notice : popupNotices) {
                                // The map is rebuilt keyed by notice id: an old PopNoticeBean is
                                // reused only when its stored notice equals the new one, so its
                                // popup state survives. Example: old {A, B}, new popups {A, B'}
                                // keeps A's bean and makes a fresh one for B'; ids absent from the
                                // new list drop out.
                                PopNoticeBean popNotice = (PopNoticeBean) previousPopups.get(notice.getId());
                                if (popNotice == null || !notice.equals(popNotice.getNotice())) {
                                    popNotice = new PopNoticeBean(notice);
                                }
                                popNotices.notices.put(popNotice.getNotice().getId(), popNotice);
                            }
                        } else {
                            popNotices.notices.clear();
                        }
                    }
                    // Saved on every path that changed the notices; the event is posted only when
                    // a callback is attached.
                    popNotices.save();
                    ServiceCallback listener = deviceState.callback;
                    if (listener != null) {
                        listener.controller.eventBus().post(new NoticesEvent(noticesBean));
                        return;
                    }
                    return;
                }
                return;
            }
            case 19: {
                InitManager initManager = (InitManager) target;
                // Each call advances initialisation by exactly one step past currentStep.
                initManager.runStep(initManager.currentStep + 1);
                return;
            }
            case 22: {
                PlanResult planResult = (PlanResult) input;
                PopupRegistry popupRegistry = (PopupRegistry) target;
                popupRegistry.getClass();
                // Only a successful result with a non-empty plan list starts popup loading;
                // otherwise nothing happens.
                if (planResult.success) {
                    List plans = planResult.plans;
                    if (plans != null && !plans.isEmpty()) {
                        List list = planResult.plans;
                        PopupHolder cancelBinder = new PopupHolder();
                        // The holder is registered with the registry before subscribing, and the
                        // observer is added to it after, so the registry can cancel this load
                        // through it.
                        popupRegistry.holders.add(cancelBinder);
                        // The shared DelegatingHolder is created on first use and reused
                        // afterwards.
                        if (DelegatingHolder.sInstance == null) {
                            DelegatingHolder.sInstance = new DelegatingHolder(17);
                        }
                        DelegatingHolder holder = DelegatingHolder.sInstance;
                        PopupLoader loader = new PopupLoader(popupRegistry, cancelBinder, list, 0);
                        // The loader's work is observed on the main scheduler; PopupCallback and
                        // the DisposableObserver built on the reporter-backed dispatcher receive
                        // the outcome through SafeObserver.
                        Observable observable = new Observable(((F_2) holder.delegate).b(loader).single).observeOn(Schedulers.main());
                        PopupCallback continuation = new PopupCallback(0, popupRegistry, cancelBinder);
                        Callback emptyCallback = DefaultCallbacks.emptyCallback;
                        ToastReporter toastReporter = ServiceLocator.get(ToastReporter.class);
                        Objects.requireNonNull(toastReporter);
                        ActionDispatcher dispatcher = new ActionDispatcher(toastReporter, 6);

                        DisposableObserver recordCrash = new DisposableObserver(emptyCallback, dispatcher);

                        // A NullPointerException from subscription is rethrown unchanged; any
                        // other throwable is wrapped with the message "subscribeActual failed".
                        try {
                            observable.subscribeActual(new SafeObserver(recordCrash, continuation));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable th) {
                            throw StringFormatter.wrapFailure(th, "subscribeActual failed", th);
                        }
                        cancelBinder.add(recordCrash);
                    }
                }
                return;
            }
            case 23: {
                Throwable error = (Throwable) input;
                LogProvider logProvider = ServiceLocator.get(LogProvider.class);
                StringBuilder sb = new StringBuilder("Delay test error: ");
                ServersBean.NodeBean node = (ServersBean.NodeBean) target;
                // The node is appended to the log message so the failing delay test can be
                // identified.
                sb.append(node);
                ((Logger) logProvider).error("com.calvenia.vpn.manager.clash.ClashNetManager", sb.toString(), error);
                return;
            }
            case 24: {
                Throwable error = (Throwable) input;
                RetryState retryState = (RetryState) target;
                // Every failure sets the failed flag and increments retryCount; the retry UI is
                // shown only when an activity is attached, otherwise only these fields change.
                retryState.failed = true;
                retryState.retryCount++;
                ComponentActivity activity = retryState.getActivity();
                if (activity != null) {
                    retryState.show(activity);
                    return;
                }
                return;
            }
            default: {
                Signal signal = (Signal) input;
                Navigator navigator = (Navigator) target;
                navigator.getClass();
                // The Signal input is not used; the customer service page opens in a web view
                // titled with the localized string.
                navigator.openWebView("https://appassets.androidplatform.net/assets/app/service/index.html", AppContext.get().getString(R.string.customer_service));
                return;
            }
        }
    }

    @Override
    public Object apply(Object input) throws ApiException {
        switch (this.kind) {
            case 4: {
                Boolean ok = (Boolean) input;
                TrafficInfo trafficInfo = (TrafficInfo) target;
                Objects.requireNonNull(trafficInfo);
                // Kind 4 ignores its Boolean input and always throws, with a message built from
                // the traffic value.
                throw new ApiException(StringUtils.format(AppContext.get().getString(R.string.traffic_not_enough_format), trafficInfo.value), 0, null);
            }
            case 8: {
                // Kinds 8 to 12 ignore the input and return the target unchanged, replacing an
                // upstream value with a fixed object.
                return (Signal) target;
            }
            case 9: {
                return (InfoBean) target;
            }
            case 10: {
                return (LoginByAccountBean) target;
            }
            case 11: {
                return (LoginByGoogleBean) target;
            }
            case 12: {
                return (LoginByPhoneCodeBean) target;
            }
            default: {
                String prefix = (String) input;
                Logger logger = (Logger) target;
                logger.getClass();
                AppRuntime.getInstance().getClass();
                // The ".log.zip" suffix is sent as a query parameter to the upload-info request,
                // whose result is observed on the main scheduler.
                HashMap queryMap = new HashMap();
                queryMap.put("suffix", ".log.zip");
                TaskRequest request = new TaskRequest("/api/base/uploadInfo");
                request.query = queryMap;
                ScheduledTask uploadTask = request.request(UploadInfoBean.class).observeOn(Schedulers.main());
                TaskRunner runner = new TaskRunner(17, logger, prefix);
                // The upload request is chained to a TaskRunner carrying the logger and the input
                // prefix, then wrapped again with a TaskDispatcher; the outer ChainedTask is what
                // the caller receives.
                ChainedTask chainedTask = new ChainedTask(uploadTask, runner, 0);
                TaskDispatcher dispatcher = new TaskDispatcher(16);
                return new ChainedTask(chainedTask, dispatcher, 1);
            }
        }
    }

    @Override
    public void onChanged(final Object value) {
        final String message = (String) value;
        ServerPresenter presenter = (ServerPresenter) target;
        presenter.getClass();
        if (message != null) {
            ServiceLocator.get(ToastReporter.class).getClass();
            ToastUtils.showToast(message);
            ((MutableLiveData) ((PresenterHolder) presenter.binding).state.liveData).postValue(null);
        }
    }

    @Override
    public void subscribe(Emitter emitter) {
        switch (this.kind) {
            case 1: {
                Observable upstream = (Observable) target;
                // The control is added to the shared static instances list under that list's lock,
                // since other threads may touch it.
                SubscriptionControl bindingControl = new SubscriptionControl();
                LinkedList instances = SubscriptionControl.instances;
                synchronized (instances) {
                    instances.add(bindingControl);
                }
                // Two SubscriptionHandlers differing only in mode share the control and emitter,
                // and the CancelHandler links disposal of the emitter back to the same control.
                upstream.subscribe(new SubscriptionHandler(bindingControl, emitter, 0), new SubscriptionHandler(bindingControl, emitter, 1));
                emitter.setCancellable(new CancelHandler(bindingControl, 0));
                return;
            }
            case 16: {
                ((Task) ((Supplier) target).get()).addOnCompleteListener(new TaskCompletionListener(emitter));
                return;
            }
            case 21: {
                // The format work runs through StringUtils.execute with the emitter and the target
                // FormatSource.
                StringUtils.execute(new FormatTask(0, emitter, (FormatSource) target));
                return;
            }
            case 25: {
                // Token migration runs only with the feature flag on and a non-empty source
                // package; every path that does not throw still reaches onSuccess(DONE), whether
                // or not a token was migrated.
                boolean enabled = ServiceLocator.get(FeatureFlags.class).enabled;
                Signal noneResult = Signal.DONE;
                if (enabled) {
                    String vendorId = VpnUtils.getSourcePackage();
                    if (!TextUtils.isEmpty(vendorId)) {
                        Context context = AppContext.get();
                        Uri tokenUri = Uri.parse("content://" + StringFormatter.concat(vendorId, ".migrationdataprovider") + "/token");
                        String token = null;
                        String encryptedKey = null;
                        try {
                            // The encrypted key is sent Base64-encoded with flag 2 (NO_WRAP, no
                            // line breaks); an encryption failure leaves it null and skips the
                            // query.
                            encryptedKey = Base64.encodeToString(Secure.encryptBytes("zn@9=5TPT!>X]+,n".getBytes(StandardCharsets.UTF_8)), 2);
                        } catch (Secure.CryptoException ignored) {
                        }
                        if (encryptedKey != null) {
                            // The source package's provider is queried at its "/token" path with
                            // the encoded key as the only selection argument.
                            Cursor tokenCursor = context.getContentResolver().query(tokenUri, null, null, new String[]{encryptedKey}, null);
                            if (tokenCursor != null) {
                                // The cursor is closed on each branch once it is non-null; a
                                // missing row or missing "token" column leaves token null.
                                if (tokenCursor.moveToFirst()) {
                                    int tokenIndex = tokenCursor.getColumnIndex("token");
                                    if (tokenIndex >= 0) {
                                        String rawToken = tokenCursor.getString(tokenIndex);
                                        tokenCursor.close();
                                        if (!TextUtils.isEmpty(rawToken)) {
                                            token = TokenCodec.decode(rawToken);
                                        }
                                    } else {
                                        tokenCursor.close();
                                    }
                                } else {
                                    tokenCursor.close();
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(token)) {
                            UserInfoMapper.getInstance().getClass();
                            // Migrated tokens are saved only when the flag is still on and no
                            // session token exists, so an existing login is never replaced;
                            // onMigrated runs only after such a save.
                            if (ServiceLocator.get(FeatureFlags.class).enabled && TextUtils.isEmpty(SessionStore.getInstance().token)) {
                                SessionStore.getInstance().save(token);
                                VpnUtils.onMigrated();
                            }
                        }
                    }
                }
                emitter.onSuccess(noneResult);
                return;
            }
            case 26: {
                PrivacyState privacyState = (PrivacyState) target;
                privacyState.getClass();
                // If the config needs no privacy check, or the check was already done, privacy is
                // marked checked and DONE is emitted at once.
                if (!ServiceLocator.get(ConfigProvider.class).getConfig().isNeedCheckPrivacy()) {
                    AppRuntime.getInstance().onPrivacyChecked();
                    emitter.onSuccess(Signal.DONE);
                    return;
                }
                AppRuntime.getInstance().getClass();
                if (!AppRuntime.isPrivacyChecked()) {
                    // Otherwise the emitter is stored on privacyState and the dialog is shown only
                    // when an activity is attached; nothing is emitted in this path.
                    privacyState.emitter = emitter;
                    ComponentActivity activity = privacyState.activity;
                    if (activity == null) {
                        activity = null;
                    }
                    if (activity != null) {
                        privacyState.showPrivacy(activity);
                        return;
                    }
                    return;
                }
                AppRuntime.getInstance().onPrivacyChecked();
                emitter.onSuccess(Signal.DONE);
                return;
            }
            default: {
                PrivacyState privacyState = (PrivacyState) target;
                privacyState.getClass();
                if (UserInfoMapper.instance == null) {
                    UserInfoMapper.instance = new UserInfoMapper();
                }
                UserInfoMapper.instance.getClass();
                AppRuntime.getInstance().getClass();
                // The statement is shown at most once per calendar day: if the last shown time is
                // earlier the same day, DONE is emitted at once; a time from yesterday falls
                // through to the dialog.
                if (DayChecker.isSameDay(AppRuntime.currentTime(), AppInfoStore.getInstance().appInfo.getLastShowStatementTime())) {
                    emitter.onSuccess(Signal.DONE);
                    return;
                }
                // As in kind 26, the emitter is kept on privacyState and nothing is emitted here;
                // the statement shows only with an attached activity.
                privacyState.emitter = emitter;
                ComponentActivity activity = privacyState.activity;
                if (activity == null) {
                    activity = null;
                }
                if (activity != null) {
                    privacyState.showStatement(activity);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 14: {
                final AuthCredential credential = (AuthCredential) target;
                // Returns the FirebaseAuth call's result for the credential; a Supplier used as
                // target by subscribe kind 16 must return a Task, which that branch then waits on.
                return FirebaseAuth.getInstance().c(credential);
            }
            default: {
                final FirebaseUser firebaseUser = (FirebaseUser) target;
                firebaseUser.getClass();
                zzad internalUser = (zzad) firebaseUser;
                // The user is cast to its internal form to look up the app whose FirebaseAuth
                // instance is used, and the call is made with false.
                return FirebaseAuth.getInstance(ProviderHelper.getApp(internalUser.c)).e(firebaseUser, false);
            }
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        final View view = (View) target;
        // Wraps the committed content URI and description into ClipData with source 2 (input
        // method), plus link URI and extras. performReceiveContent returns what no receiver
        // consumed, so this returns true only when the whole payload was handled.
        return ViewCompat.performReceiveContent(view, new androidx.core.view.ContentInfoCompat.Builder(new android.content.ClipData(inputContentInfoCompat.getDescription(), new android.content.ClipData.Item(inputContentInfoCompat.getContentUri())), 2).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build()) == null;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // With no edit text, or an editable one, nothing is changed; otherwise enabled=true sets
        // the end icon to NO and enabled=false restores YES.
        final DropdownMenuEndIconDelegate holder = (DropdownMenuEndIconDelegate) target;
        AutoCompleteTextView autoComplete = holder.editText;
        // The end icon is hidden from accessibility only while touch exploration is on and the
        // field is not editable.
        int importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
        if (autoComplete != null && !KeyValueStore.isEditable(autoComplete)) {
            if (enabled) {
                importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            ViewCompat.setImportantForAccessibility(holder.endIconView, importance);
        }
    }
}
