/*
 * Packs many small unrelated callbacks into one class. Each instance stores an integer kind and
 * two captured objects, and the interface method that gets called switches on kind to decide what
 * first and second hold and what to do with them. run decodes JSON envelopes. accept fills paged
 * log lists or records device identifiers with the crash reporter. apply maps plan lists, sets
 * ClashConfigManager fields, parses responses, converts errors, uploads files, launches intents or
 * snapshots a view. subscribe saves bitmaps to the album, hands update data to a prompter or
 * initialises OAID. Every cast is unchecked, so a kind paired with captures of the wrong types
 * fails with ClassCastException only when its branch runs.
 */
package app.core;

import retrofit2.Response;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.AppConfig;
import app.CrashReporter;
import cert.OaidCallback;
import com.calvenia.vpn.R;
import com.calvenia.centralhub.services.config.beans.AndroidBean;
import com.calvenia.datacenter.http.HttpResponseBean;
import com.calvenia.datacenter.http.modules.base.base.beans.UploadInfoBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.beans.BuyVipActivityBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.beans.InviteActivityBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.LogsBean;
import com.calvenia.datacenter.http.modules.base.user.agent.beans.RebateLogsBean;
import com.calvenia.datacenter.proxy.beans.PopNoticeBean;
import com.calvenia.vpn.manager.clash.ClashConfigManager;
import com.calvenia.vpn.ui.BalanceDetailActivity;
import com.calvenia.vpn.ui.RebateDetailActivity;
import com.calvenia.vpn.ui.TrafficActivity;
import com.tencent.bugly.crashreport.CrashReport;
import util.StringUtils;
import com.calvenia.datacenter.proxy.beans.AppInfo;
import app.auth.ServerTime;
import store.SessionStore;
import dialog.NoticeDialog;
import errors.ApiException;
import handler.ErrorHandler;
import host.ActivityHost;
import launcher.IntentLauncher;
import listener.ClickListener;
import login.ServerConfigStep;
import login.UpdateCallback;
import manager.ActivityLauncher;
import manager.DismissListener;
import manager.NoticeManager;
import manager.UpdatePrompter;
import notice.DeviceState;
import notice.PopNoticeCache;
import oaid.OaidState;
import app.creator.LogoutDialogHandler;
import app.creator.ResponseBeanAdapter;
import promo.InviteItem;
import app.model.InviteInfo;
import promo.PlanListResult;
import promo.VipItem;
import handlers.ProxyType;
import api.ApiResult;
import security.CertManager;
import locator.ServiceLocator;
import com.calvenia.vpn.ui.invite.InviteContent;
import store.KeyValueStore;
import uikit.DialogPresenter;
import uikit.DismissCallback;
import uikit.SequenceCounter;
import util.StringFormatter;
import upload.ProgressTask;
import common.AppContext;
import util.FileUtils;
import util.PathUtils;
import common.TaskPoster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.Single;

// kind selects which captured operation this instance performs
public final class TaskRunner implements Decoder, io.reactivex.functions.Consumer, ProgressListener, io.reactivex.SingleOnSubscribe, DialogPresenter, io.reactivex.functions.Function, io.reactivex.functions.Predicate, components.RegistrarFactory {
    /**
     * Kinds that a method's switch does not match fall into that method's default branch, so one
     * number can mean different work in different methods.
     */
    public final int kind;
    /**
     * Captured inputs whose types depend on kind; for kind 20, first is a BalanceDetailActivity
     * and second is a Long whose null value marks a first-page load.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the captures without checking them; a mismatch shows up later as a ClassCastException
     * in the branch that casts them.
     */
    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // app.core.Decoder
    public Object run() {
        // Kind 0 takes the element type from a ResponseBeanAdapter and every other kind takes it
        // from a DelayResponseParser; in both cases second is the raw JSON body.
        switch (this.kind) {
            case 0: {
                ResponseBeanAdapter adapter = (ResponseBeanAdapter) first;
                // getParameterized builds the type HttpResponseBean<type>, so Gson fills the data
                // field with the concrete bean class instead of a generic map.
                Type type = com.google.gson.reflect.TypeToken.getParameterized(HttpResponseBean.class, adapter.type).getType();
                return (HttpResponseBean) new com.google.gson.Gson().fromJson((String) second, type);
            }
            default: {
                DelayResponseParser delayResponseParser = (DelayResponseParser) first;
                Type type = com.google.gson.reflect.TypeToken.getParameterized(HttpResponseBean.class, delayResponseParser.beanClass).getType();
                return (HttpResponseBean) new com.google.gson.Gson().fromJson((String) second, type);
            }
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        switch (this.kind) {
            // Balance log page: a null Long in second replaces the whole list, otherwise a
            // non-empty page is appended and an empty page changes nothing.
            case 20: {
                LogsBean bean = (LogsBean) value;
                BalanceDetailActivity activity = (BalanceDetailActivity) first;
                if ((Long) second == null) {
                    activity.logAdapter.setList(bean.getLogs());
                } else if (!bean.getLogs().isEmpty()) {
                    // Index of the previous last row, read before appending so that row can be
                    // refreshed afterwards; it is -1 when the list was empty, which skips the
                    // refresh.
                    int lastIndex = activity.logAdapter.getData().size() - 1;
                    activity.logAdapter.addData(bean.getLogs());
                    if (lastIndex > -1) {
                        activity.logAdapter.notifyItemChanged(lastIndex);
                    }
                }
                // A page shorter than 20 entries ends paging; for example, 7 logs sets
                // no-more-data, while exactly 20 leaves further loading enabled.
                activity.refreshLayout.setNoMoreData(bean.getLogs().size() < 20);
                return;
            }
            // Same paging logic as the balance case, applied to rebate logs through the activity's
            // adapter field.
            case 21: {
                RebateLogsBean bean = (RebateLogsBean) value;
                RebateDetailActivity activity = (RebateDetailActivity) first;
                if ((Long) second == null) {
                    activity.adapter.setList(bean.getLogs());
                } else if (!bean.getLogs().isEmpty()) {
                    int lastIndex = activity.adapter.getData().size() - 1;
                    activity.adapter.addData(bean.getLogs());
                    if (lastIndex > -1) {
                        activity.adapter.notifyItemChanged(lastIndex);
                    }
                }
                activity.refreshLayout.setNoMoreData(bean.getLogs().size() < 20);
                return;
            }
            // Same paging logic for traffic logs, whose LogsBean is a different class from the
            // balance one.
            case 22: {
                com.calvenia.datacenter.http.modules.base.user.traffic.beans.LogsBean bean = (com.calvenia.datacenter.http.modules.base.user.traffic.beans.LogsBean) value;
                TrafficActivity activity = (TrafficActivity) first;
                if ((Long) second == null) {
                    activity.logAdapter.setList(bean.getLogs());
                } else if (!bean.getLogs().isEmpty()) {
                    int lastIndex = activity.logAdapter.getData().size() - 1;
                    activity.logAdapter.addData(bean.getLogs());
                    if (lastIndex > -1) {
                        activity.logAdapter.notifyItemChanged(lastIndex);
                    }
                }
                activity.refreshLayout.setNoMoreData(bean.getLogs().size() < 20);
                return;
            }
            // Default: value is an array of at least six identifier strings in a fixed order
            // (device id, OAID, IMEI, Android id, MAC, GUID); first is the CrashReporter and
            // second the Application.
            default: {
                Object[] ids = (Object[]) value;
                CrashReporter reporter = (CrashReporter) first;
                String deviceId = (String) ids[0];
                String oaid = (String) ids[1];
                String imei = (String) ids[2];
                String androidId = (String) ids[3];
                String mac = (String) ids[4];
                String guid = (String) ids[5];
                // Each identifier is recorded only when it is non-empty; the device id goes to
                // CrashReport directly, and the others become user data under fixed keys.
                if (!TextUtils.isEmpty(deviceId)) {
                    CrashReport.setDeviceId((Application) second, deviceId);
                }
                if (!TextUtils.isEmpty(oaid)) {
                    reporter.putUserData("OAID", oaid);
                }
                if (!TextUtils.isEmpty(imei)) {
                    reporter.putUserData("IMEI", imei);
                }
                if (!TextUtils.isEmpty(androidId)) {
                    reporter.putUserData("AndroidID", androidId);
                }
                if (!TextUtils.isEmpty(mac)) {
                    reporter.putUserData("MAC", mac);
                }
                if (!TextUtils.isEmpty(guid)) {
                    reporter.putUserData("GUID", guid);
                }
                return;
            }
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) throws ApiException {
        // Loop counter shared by the two plan-mapping kinds.
        int index = 0;
        switch (this.kind) {
            // Kind 2: value is the plan list, first is a list of invite content beans read at the
            // same index, and second is the InviteInfo that receives the items.
            case 2: {
                List plans = (List) value;
                LinkedList items = new LinkedList<>();
                int size = plans.size();
                for (; index < size; index++) {
                    PlansBean.PlanGoodsBean plan = (PlansBean.PlanGoodsBean) plans.get(index);
                    // Null plans are skipped without shifting the index, so each description still
                    // comes from the matching position in first.
                    if (plan != null) {
                        InviteItem item = new InviteItem();
                        item.name = plan.getName();
                        item.desc = ((InviteActivityBean.ContentBean) ((List) first).get(index)).getDesc();
                        items.add(item);
                    }
                }
                InviteInfo inviteListener = (InviteInfo) second;
                inviteListener.items = items;
                // The same InviteInfo object is returned, now holding the items, so the stream
                // passes it on.
                return inviteListener;
            }
            // Kind 3 mirrors kind 2 for VIP plans, with BuyVipActivityBean content and a
            // PlanListResult as the receiver.
            case 3: {
                List plans = (List) value;
                LinkedList items = new LinkedList<>();
                int size = plans.size();
                for (; index < size; index++) {
                    PlansBean.PlanGoodsBean plan = (PlansBean.PlanGoodsBean) plans.get(index);
                    if (plan != null) {
                        VipItem item = new VipItem();
                        item.name = plan.getName();
                        item.desc = ((BuyVipActivityBean.ContentBean) ((List) first).get(index)).getDesc();
                        items.add(item);
                    }
                }
                PlanListResult planListResult = (PlanListResult) second;
                planListResult.items = items;
                return planListResult;
            }
            // Kinds 7 to 12 each store second into one ClashConfigManager field as a side effect
            // and return value unchanged, so they can sit inside a stream chain as a map step.
            case 7:
                ((ClashConfigManager) first).servers = (ServersBean) second;
                return value;
            case 8:
                ((ClashConfigManager) first).apiServers = (List) second;
                return value;
            case 9:
                ((ClashConfigManager) first).enhancedMode = (String) second;
                return value;
            case 10:
                ((ClashConfigManager) first).autoSelectPercent = (Float) second;
                return value;
            case 11:
                ((ClashConfigManager) first).autoSelectDeviation = (Integer) second;
                return value;
            case 12:
                ((ClashConfigManager) first).rule = (ProxyType) second;
                return value;
            case 13:
                // Kind 13 hands the HTTP response to the parser held in second, with first as the
                // request whose description goes into error text.
                return ((DelayResponseParser) second).parseBody((Response) value, (RequestBuilder) first);
            case 14: {
                // Kind 14 turns any failure into a failed Single carrying an ApiException. IO
                // errors get code -2 and a network message with the cause kept, for example a
                // SocketTimeoutException. Existing ApiExceptions pass through unchanged, and
                // anything else gets code -100 with suffix appended to its text.
                Throwable error = (Throwable) value;
                String suffix = (String) second;
                return error instanceof IOException
                        ? Single.error(new ApiException(StringUtils.format(AppContext.getApp().getString(R.string.network_request_failed), suffix), -2, error))
                        : error instanceof ApiException ? Single.error(error) : Single.error(new ApiException(error.toString() + suffix, -100, null));
            }
            case 17: {
                // Kind 17: value carries the upload url, token and key, and second is the local
                // file path; the result is a Single that posts a multipart form.
                UploadInfoBean info = (UploadInfoBean) value;
                String url = info.getUrl();
                String token = info.getToken();
                File file = new File((String) second);
                String key = info.getKey();
                MediaType type = null;
                try {
                    type = MediaType.get("application/octet-stream");
                } catch (IllegalArgumentException e) {
                    // an unparsable type leaves the file part untyped
                }
                RequestBody fileBody = RequestBody.create(file, type);
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // The key and token form fields are sent as plain parts ahead of the file part,
                // which carries the file's own name.
                MultipartBody.Part keyPart = MultipartBody.Part.createFormData("key", null,
                        RequestBody.create(key, null));
                builder.addPart(keyPart);
                builder.addPart(MultipartBody.Part.createFormData("token", null, RequestBody.create(token, null)));
                builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
                MultipartBody body = builder.build();
                RequestBuilder request = new RequestBuilder(url);
                ClickListener clickListener = new ClickListener(9);
                request.multipart = true;
                request.prepare();
                Integer timeout = request.timeout;
                Single<Response<String>> call = request.service()
                        .upload(timeout == null ? null : Timeout.of(timeout.intValue()), null, null, null, null, null, null, url, body);
                ResponseMapper responseMapper = new ResponseMapper(request, clickListener, 3);
                Single mapped = call.map(responseMapper);
                ErrorResumer errorResumer = new ErrorResumer(request, 0);
                // Failures are routed through ErrorResumer before the whole chain is moved to the
                // IO scheduler and wrapped.
                return ObservableWrapper.wrap(mapped.onErrorResumeNext(errorResumer).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
            }
            // Kind 18: a null launcher falls back to AppConfig.startActivity; in both cases the
            // incoming value is returned unchanged.
            case 18: {
                IntentLauncher launcher = (IntentLauncher) first;
                Intent intent = (Intent) second;
                AppConfig.getInstance();
                if (launcher == null) {
                    AppConfig.startActivity(intent);
                } else {
                    launcher.launch(intent);
                }
                return value;
            }
            case 19:
                // Kind 19, built by the three-argument constructor, forwards the intent to the
                // host, which must also be an ActivityLauncher for the cast to succeed.
                return ((ActivityLauncher) ((ActivityHost) first)).postActivityEvent((Intent) second);
            default: {
                // Default: captures the view into a snapshot stored on the InviteContent, detaches
                // the view and returns the same snapshot.
                InviteContent holder = (InviteContent) first;
                View view = (View) second;
                holder.snapshot = AppContext.captureView(view);
                StringUtils.detach(view);
                return holder.snapshot;
            }
        }
    }

    @Override // request.ProgressListener
    public void onProgress(long done, long total) {
        // Progress is reposted as a ProgressTask that carries the AtomicBoolean from first and the
        // listener from second, instead of calling that listener directly here.
        TaskPoster.post(new ProgressTask((AtomicBoolean) this.first, (ProgressListener) this.second, done, total));
    }

    @Override // uikit.DialogPresenter
    public Runnable showNoticeDialog(Activity activity, DismissCallback dismissCallback) {
        ((NoticeManager) this.first).showing = true;
        NoticesBean.NoticeBean noticeBean = (NoticesBean.NoticeBean) this.second;
        NoticeDialog noticeDialog = new NoticeDialog(activity, noticeBean);
        noticeDialog.setOnDismissListener(new DismissListener(dismissCallback, 1));
        noticeDialog.clickListener = new ClickListener(24);
        noticeDialog.show();
        SessionStore.getInstance();
        // The notice's show time is recorded by id in the pop-notice cache, creating an entry on
        // first display and updating the time otherwise; the cache is then saved.
        PopNoticeCache popNotices = DeviceState.getInstance().popNotices;
        PopNoticeBean popNoticeBean = (PopNoticeBean) popNotices.notices.get(noticeBean.getId());
        if (popNoticeBean == null) {
            HashMap notices = popNotices.notices;
            Long id = noticeBean.getId();
            ServerTime.getInstance();
            long showTime = ServerTime.getTime();
            notices.put(id, new PopNoticeBean(noticeBean, showTime));
        } else {
            ServerTime.getInstance();
            popNoticeBean.setShowTime(ServerTime.getTime());
        }
        popNotices.save();
        return new DelegatingRunnable(noticeDialog, 19);
    }

    @Override // io.reactivex.SingleOnSubscribe
    public void subscribe(io.reactivex.SingleEmitter emitter) throws IOException {
        // saved stays null unless a write succeeds, and the album case uses that at the end to
        // choose between onSuccess and onError.
        Object saved = null;
        ApiResult empty = ApiResult.EMPTY;
        switch (this.kind) {
            case 5: {
                Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) first;
                String extension;
                // Maps the format to a file extension; any other format gives null, and the name
                // is then left without an extension.
                switch (compressFormat) {
                    case JPEG:
                        extension = ".jpg";
                        break;
                    case PNG:
                        extension = ".png";
                        break;
                    case WEBP:
                    case WEBP_LOSSY:
                    case WEBP_LOSSLESS:
                        extension = ".webp";
                        break;
                    default:
                        extension = null;
                        break;
                }
                // The name joins the time in millis, a zero-padded four-digit random number and a
                // process-wide counter, for example 123456-0042-3.jpg, so two saves in the same
                // millisecond still get different names.
                String fileName = System.currentTimeMillis() + "-" + StringUtils.format("%04d", (int) (Math.random() * 10000.0))
                        + "-" + SequenceCounter.counter.getAndIncrement();
                if (!TextUtils.isEmpty(extension)) {
                    fileName = StringFormatter.concat(fileName, extension);
                }
                int sdkInt = Build.VERSION.SDK_INT;
                Bitmap bitmap = (Bitmap) second;
                // Below API 29 the file is written directly under the public DCIM directory, or
                // under an app-private album path when external storage is not mounted.
                if (sdkInt < 29) {
                    File directory;
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    } else {
                        // The fallback album path is computed once and then kept in KeyValueStore
                        // for later saves.
                        if (TextUtils.isEmpty(KeyValueStore.albumPath)) {
                            File filesDir = AppContext.getApp().getFilesDir();
                            KeyValueStore.albumPath = PathUtils.join(filesDir == null ? "" : filesDir.getAbsolutePath(), "app/album");
                        }
                        directory = new File(KeyValueStore.albumPath);
                    }
                    ServiceLocator.get(AppInfo.class);
                    String albumFileName = PathUtils.join(ContextCompat.getString(AppContext.getApp(), R.string.album_folder_name), fileName);
                    File file = new File(directory, albumFileName);
                    FileUtils.createFile(file);
                    try {
                        Uri fileUri;
                        // From API 26 Files.newOutputStream is used and older releases use
                        // FileOutputStream; try-with-resources closes either stream.
                        try (OutputStream outputStream = sdkInt >= 26 ? Files.newOutputStream(file.toPath()) : new FileOutputStream(file)) {
                            bitmap.compress(compressFormat, 100, outputStream);
                            if (file.exists()) {
                                // The media-scanner broadcast makes the new file visible to
                                // gallery apps on these older releases.
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                                AppContext.getApp().sendBroadcast(intent);
                            }
                            fileUri = Uri.fromFile(file);
                        }
                        saved = fileUri;
                    } catch (IOException ignored) {
                        // a failed write is reported below as a save failure
                    }
                } else {
                    // From API 29 the image goes through MediaStore, with a relative path of DCIM
                    // plus the album folder name.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(fileName)));   // the type of the file's extension: MediaStore refuses "image/*"
                    Uri contentUri = Environment.getExternalStorageState().equals("mounted")
                            ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                    String dcim = Environment.DIRECTORY_DCIM;
                    ServiceLocator.get(AppInfo.class);
                    contentValues.put("relative_path", PathUtils.join(dcim, ContextCompat.getString(AppContext.getApp(), R.string.album_folder_name)));
                    // insert returns null when the provider refuses the row, which leaves saved
                    // null and reports a save failure.
                    Uri insert = AppContext.getApp().getContentResolver().insert(contentUri, contentValues);
                    if (insert != null) {
                        try {
                            boolean compressed = false;
                            try (OutputStream openOutputStream = AppContext.getApp().getContentResolver().openOutputStream(insert)) {
                                if (openOutputStream != null) {
                                    compressed = bitmap.compress(compressFormat, 100, openOutputStream);
                                }
                            }
                            // Only a successful compress counts; a null stream or a false return
                            // leaves saved null.
                            if (compressed) {
                                saved = insert;
                            }
                        } catch (IOException error) {
                            Log.e("com.calvenia.uikit.util.AlbumUtil", error.getLocalizedMessage(), error);
                        }
                    }
                }
                if (saved == null) {
                    String message = AppContext.getApp().getString(R.string.save_to_album_failed);
                    emitter.onError(new Exception(message));
                } else {
                    emitter.onSuccess(saved);
                }
                return;
            }
            // Kind 15: a non-null AndroidBean is stored on the step together with the emitter, so
            // UpdateCallback can complete it later. An empty result completes at once with EMPTY.
            case 15: {
                ServerConfigStep serverConfigStep = (ServerConfigStep) first;
                Object value = ((ApiResult) second).value;
                if (value != null) {
                    serverConfigStep.emitter = emitter;
                    AndroidBean androidBean = (AndroidBean) value;
                    serverConfigStep.androidBean = androidBean;
                    androidx.activity.ComponentActivity activity = serverConfigStep.activity;
                    if (activity != null) {
                        // The UpdatePrompter is created on first use and reused afterwards.
                        if (UpdatePrompter.instance == null) {
                            UpdatePrompter.instance = new UpdatePrompter();
                        }
                        UpdatePrompter.instance.show(activity, androidBean, new UpdateCallback(serverConfigStep));
                    }
                } else {
                    emitter.onSuccess(empty);
                }
                return;
            }
            // Kind 24 completes at once if OAID is already initialised. Otherwise it loads the
            // native library and obtains a result on the IO scheduler, delivered on the main
            // thread.
            case 24: {
                OaidState oaidState = (OaidState) first;
                if (oaidState.initialized) {
                    emitter.onSuccess(empty);
                    return;
                }
                System.loadLibrary("msaoaidsec");
                ServerTime.getInstance();
                if (CertManager.instance == null) {
                    CertManager.instance = new CertManager("com.calvenia.datacenter.manager.OAIDCertManager");
                }
                String cert = CertManager.instance.cert;
                boolean isEmpty = TextUtils.isEmpty(cert);
                Context context = (Context) second;
                Single source;
                // Without a cached certificate, OaidCallback does the loading; with one, a kind 25
                // TaskRunner reaches this method's default branch with the certificate string.
                if (isEmpty) {
                    OaidCallback loader = new OaidCallback(oaidState, context);
                    source = Single.create(loader).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                } else {
                    TaskRunner task = new TaskRunner(25, oaidState, cert);
                    source = Single.create(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                }
                Single observed = source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                // The unbound scope ties the subscription to no lifecycle; both success and errors
                // are forwarded to the outer emitter.
                com.uber.autodispose.AutoDisposeConverter scope = StringUtils.bindLifecycle(com.uber.autodispose.ScopeProvider.UNBOUND);
                ((com.uber.autodispose.SingleSubscribeProxy) observed.as(scope)).subscribe(new OaidCallback(oaidState, context, emitter, 11), new ErrorHandler(emitter));
                return;
            }
            default:
                // Default, reached by kind 25 among others: second holds a certificate string,
                // which is converted and emitted as a single success.
                emitter.onSuccess(OaidState.toResult(com.bumptech.glide.d.w((String) second)));
                return;
        }
    }

    @Override // components.RegistrarFactory
    public Object create(components.MetadataContainer container) {
        // Kind 28: reads the Context from the container, asks the extractor in first for a version
        // string and pairs it with the name in second.
        Context context = (Context) container.get(Context.class);
        String version = ((firebase.VersionExtractor) this.first).extract(context);
        return new firebase.LibraryVersion((String) this.second, version);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object value) {
        // Passes values that compare greater than or equal to the bound in second under the
        // Comparator in first; with natural order and a bound of 5, the values 5 and 7 pass and 4
        // fails.
        return ((Comparator) this.first).compare(value, this.second) >= 0;
    }

    /**
     * The name goes in second and the extractor in first, as create expects.
     */
    public TaskRunner(String name, firebase.VersionExtractor extractor) {
        this.kind = 28;
        this.second = name;
        this.first = extractor;
    }

    /**
     * Builds the kind 19 instance whose apply forwards the intent to the host.
     */
    public TaskRunner(ActivityHost activityHost, Activity activity, Intent intent) {
        this.kind = 19;
        this.first = activityHost;
        this.second = intent;
    }
}
