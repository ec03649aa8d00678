/*
 * Bundles many small callbacks into one class, and the int type picks the branch that each
 * interface method runs. Through apply, most types save the token from a login or registration
 * response into SessionStore. Type 11 checks a Google ID token credential and builds a sign-in
 * Single that flatMaps into a type-12 instance, which maps into a type-13 instance that unwraps
 * the final value. Types 14 and 15 map a start event to its matching end event for AutoDispose.
 * The other methods log or toast errors, count loading calls, read values from a Context,
 * reinstall bundled asset files, or forward a transition callback. The type must suit the method
 * the instance is used through, because the branches cast their input to the class they expect.
 */
package app.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.BundleCompat;
import androidx.credentials.Credential;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByAccountBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByGoogleBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByPhoneCodeBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByDypnsBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByPhoneBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.RegisterByPhoneCodeBean;
import com.calvenia.vpn.VPNProvider;
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzx;

import firebase.LibraryVersionExtractor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import app.action.AuthAction;
import app.action.ResultCombiner;
import locator.ServiceLocator;
import app.dialog.LoadingDialog;
import errors.ApiException;
import app.holder.ResultHolder;
import manager.ActivityLauncher;
import app.listener.LoginListener;
import app.loading.LoadingManager;
import logging.Logger;
import logging.LogProvider;
import api.ApiResult;
import report.ToastReporter;
import app.service.LoadingService;
import store.SessionStore;
import store.KeyValueStore;
import app.task.LoginListenerRegistry;
import base.BaseActivity;
import common.AppContext;
import util.FileUtils;
import util.PathUtils;
import app.viewmodel.ViewModelEvent;

public final class InstanceCreator implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, com.uber.autodispose.lifecycle.CorrespondingEventsFunction, LibraryVersionExtractor, io.reactivex.SingleOnSubscribe, transition.TransitionNotification {
    /**
     * Chooses the branch in every method, and a value that a method does not list falls to that
     * method's default branch.
     */
    public final int type;

    public InstanceCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object input) throws GoogleIdTokenParsingException {
        // Each token branch casts the input to the response bean of its own flow, so a bean of the
        // wrong class throws ClassCastException before any token is stored.
        switch (this.type) {
            case 0:
                SessionStore.getInstance().saveToken(((RegisterByPhoneCodeBean) input).getToken());
                return ApiResult.SUCCESS;
            case 1:
                SessionStore.getInstance().saveToken(((RegisterByDypnsBean) input).getToken());
                return ApiResult.SUCCESS;
            case 2:
                SessionStore.getInstance().saveToken(((RegisterBean) input).getToken());
                return ApiResult.SUCCESS;
            case 3:
                SessionStore.getInstance().saveToken(((RegisterByPhoneBean) input).getToken());
                return ApiResult.SUCCESS;
            case 4:
                SessionStore.getInstance().saveToken(((LoginByAccountBean) input).getToken());
                return ApiResult.SUCCESS;
            case 5: {
                // One result per registered listener, zipped together
                io.reactivex.Single single = null;
                ApiResult apiResult = (ApiResult) input;
                List listeners = LoginListenerRegistry.getInstance().listeners;
                // A null or empty listener list gives a single SUCCESS. Otherwise the first
                // listener seeds the Single and each later one zips in one more SUCCESS, so three
                // listeners give Single.just followed by two zips.
                if (listeners != null && !listeners.isEmpty()) {
                    for (LoginListener listener : (List<LoginListener>) listeners) {
                        listener.getClass();
                        if (single == null) {
                            single = io.reactivex.Single.just(ApiResult.SUCCESS);
                            continue;
                        }
                        // zip waits for both sources and passes their two values to the
                        // ResultCombiner, which produces the next value in the chain.
                        single = io.reactivex.Single.zip(single, io.reactivex.Single.just(ApiResult.SUCCESS), new ResultCombiner(21));
                    }
                } else {
                    single = io.reactivex.Single.just(ApiResult.SUCCESS);
                }
                return single;
            }
            case 6: {
                Throwable th = (Throwable) input;
                return ApiResult.SUCCESS;
            }
            case 7:
                SessionStore.getInstance().saveToken(((LoginByGoogleBean) input).getToken());
                return ApiResult.SUCCESS;
            case 9:
                SessionStore.getInstance().saveToken(((LoginByPhoneCodeBean) input).getToken());
                return ApiResult.SUCCESS;
            // Any type that apply does not list lands here; the input must be a Boolean or the
            // cast throws, and the result is SUCCESS.
            default: {
                Boolean flag = (Boolean) input;
                ApiResult result = ApiResult.SUCCESS;
                Set set = ActivityLauncher.entries;
                return result;
            }
            case 11: {
                Credential credential = ((GetCredentialResponse) input).credential;
                io.reactivex.Single single;
                // Only a CustomCredential whose type string is the Google ID token type is
                // accepted. Any other credential is returned as an error Single rather than
                // thrown, so the caller receives it through onError.
                if ((credential instanceof CustomCredential) && ((String) credential.type).equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                    Bundle bundle = (Bundle) credential.data;
                    String idToken;
                    // Validates the Google ID token credential before signing in
                    try {
                        // getString returns null for a missing key. A null id or token makes
                        // isEmpty throw, and that is wrapped in GoogleIdTokenParsingException like the empty checks are.
                        final String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                        idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
                        final String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
                        final String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
                        final String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
                        // From API 33 the class-checked BundleCompat.getParcelable is used, and
                        // older versions use the untyped getParcelable with a cast.
                        final Uri uri = Build.VERSION.SDK_INT >= 33 ? BundleCompat.getParcelable(bundle, "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class) : (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
                        final String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
                        Bundle copy = new Bundle();
                        copy.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", id);
                        copy.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", idToken);
                        copy.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME", displayName);
                        copy.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME", familyName);
                        copy.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME", givenName);
                        copy.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER", phoneNumber);
                        copy.putParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", uri);
                        if (id.isEmpty()) {
                            throw new IllegalArgumentException("id should not be empty");
                        }
                        if (idToken.isEmpty()) {
                            throw new IllegalArgumentException("idToken should not be empty");
                        }
                    } catch (Exception e) {
                        // Unlike the invalid-type branch, a parsing failure leaves apply as a
                        // thrown exception, not as an error Single.
                        throw new GoogleIdTokenParsingException(e);
                    }
                    // The Firebase credential is built from the ID token alone, with null as the
                    // second argument.
                    GoogleAuthCredential authCredential = new GoogleAuthCredential(idToken, null);
                    AuthAction credentialAction = new AuthAction(authCredential, 14);
                    io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                    AuthAction action = new AuthAction(credentialAction, 16);
                    // Single.create runs the sign-in action when something subscribes, and
                    // subscribeOn moves that subscription to the main thread. The AuthResult it
                    // emits goes to a type-12 instance through flatMap.
                    io.reactivex.Single source = io.reactivex.Single.create(action).subscribeOn(scheduler);
                    InstanceCreator next = new InstanceCreator(12);
                    single = source.flatMap(next);
                } else {
                    single = io.reactivex.Single.error(new Exception("Received an invalid credential type"));
                }
                return single;
            }
            case 12: {
                // The AuthResult must be a zzx or the cast throws. A null user becomes an error
                // Single, so the chain fails through onError.
                zzad user = ((zzx) ((AuthResult) input)).a;
                io.reactivex.Single single;
                if (user == null) {
                    single = io.reactivex.Single.error(new Exception("Get user from AuthResult null"));
                } else {
                    AuthAction userAction = new AuthAction(user, 15);
                    AuthAction action = new AuthAction(userAction, 16);
                    // This source has no subscribeOn, so it subscribes on the thread that delivers
                    // the AuthResult.
                    io.reactivex.Single source = io.reactivex.Single.create(action);
                    InstanceCreator next = new InstanceCreator(13);
                    single = source.map(next);
                }
                return single;
            }
            case 13:
                // Unwraps the value held by the ResultHolder as the final result of the sign-in
                // chain.
                return ((ResultHolder) input).value;
            case 14: {
                ViewModelEvent event = (ViewModelEvent) input;
                // Only CREATED has a later end event, CLEARED. Any other event means the ViewModel
                // has already been cleared, so binding fails with LifecycleEndedException.
                if (event == ViewModelEvent.CREATED) {
                    return ViewModelEvent.CLEARED;
                }
                throw new com.uber.autodispose.lifecycle.LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.");
            }
            case 15: {
                Lifecycle.Event lifecycleEvent = (Lifecycle.Event) input;
                // Pairs each event with its end event: CREATE with DESTROY, START with STOP,
                // RESUME with PAUSE, and PAUSE with STOP. STOP, DESTROY and ANY have no later
                // event, so they throw.
                switch (lifecycleEvent) {
                    case ON_CREATE:
                        return Lifecycle.Event.ON_DESTROY;
                    case ON_START:
                        return Lifecycle.Event.ON_STOP;
                    case ON_RESUME:
                        return Lifecycle.Event.ON_PAUSE;
                    case ON_PAUSE:
                        return Lifecycle.Event.ON_STOP;
                    case ON_ANY:
                    default:
                        throw new com.uber.autodispose.lifecycle.LifecycleEndedException("Lifecycle has ended! Last event was " + lifecycleEvent);
                }
            }
        }
    }

    public String extract(Context context) {
        switch (this.type) {
            case 20:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 21:
                ApplicationInfo info = context.getApplicationInfo();
                // ApplicationInfo has minSdkVersion only from API 24, so older devices get an
                // empty string even when info is present.
                return info != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(info.minSdkVersion) : "";
            case 22:
                int sdkInt = Build.VERSION.SDK_INT;
                // Features are checked in the order tv, watch, auto, embedded, so a device that
                // reports several gets the first match. Embedded is checked only on API 26 and up,
                // and no match gives an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
            default:
                // The default branch looks up the installer of this package. A null installer
                // gives an empty string; otherwise the name is passed through
                // FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) throws IOException {
        int vpnState = VPNProvider.state;
        boolean empty = TextUtils.isEmpty(KeyValueStore.installDir);
        String fallback = "";
        // Fills KeyValueStore.installDir with filesDir plus app/install the first time it is
        // empty. A null filesDir joins app/install onto an empty base.
        if (empty) {
            char separator = PathUtils.separator;
            File filesDir = AppContext.getApp().getFilesDir();
            KeyValueStore.installDir = PathUtils.join(filesDir == null ? "" : filesDir.getAbsolutePath(), "app/install");
        }
        // Replace the installed files with the copies bundled in assets
        Exception error;
        // The old directory must be deleted first, and a failed delete reports an error without
        // copying. An IOException from listing the assets leaves subscribe, and Single.create
        // turns it into onError.
        if (FileUtils.delete(FileUtils.getFile(KeyValueStore.installDir))) {
            String[] assets = AppContext.getApp().getAssets().list("app/install");
            // A missing or empty asset list still counts as success, and the install directory
            // stays deleted.
            if (assets == null || assets.length <= 0) {
                emitter.onSuccess(Boolean.TRUE);
                return;
            }
            if (TextUtils.isEmpty(KeyValueStore.installDir)) {
                char separator = PathUtils.separator;
                File filesDir = AppContext.getApp().getFilesDir();
                KeyValueStore.installDir = PathUtils.join(filesDir != null ? filesDir.getAbsolutePath() : fallback, "app/install");
            }
            // A successful copy emits TRUE, and a false return becomes the copy error below.
            if (AppContext.copyAssets("app/install", KeyValueStore.installDir)) {
                emitter.onSuccess(Boolean.TRUE);
                return;
            }
            error = new Exception("copyFileFromAssets failed");
        } else {
            error = new Exception("remove old install files failed");
        }
        // On every path that does not throw, exactly one of onSuccess or onError runs per
        // subscription.
        emitter.onError(error);
    }

    @Override
    public final void accept(Object input) {
        switch (this.type) {
            case 8:
                ((Logger) ((LogProvider) ServiceLocator.get(LogProvider.class))).error("com.calvenia.datacenter.repository.VerifyRepository", "forceLogout exception", (Throwable) input);
                return;
            case 10: {
                Throwable th = (Throwable) input;
                Log.e("com.calvenia.core.utils.CommonUtil", th.getLocalizedMessage(), th);
                return;
            }
            case 17: {
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) input;
                ((LoadingService) ServiceLocator.get(LoadingService.class)).getClass();
                // A single LoadingManager is created lazily and shared. Its count goes up on each
                // subscription, and only the step to 1 tries to show a dialog.
                if (LoadingManager.instance == null) {
                    LoadingManager.instance = new LoadingManager();
                }
                LoadingManager manager = LoadingManager.instance;
                int count = manager.count + 1;
                manager.count = count;
                if (count == 1) {
                    Activity activity = AppContext.getTopActivity();
                    // The dialog is shown only when the top activity is a BaseActivity that is at
                    // least RESUMED. The WeakHashMap keeps at most one dialog per activity, and an
                    // entry drops out once its activity is garbage collected.
                    if (activity instanceof BaseActivity && ((BaseActivity) activity).getLifecycle().getCurrentState()
                            .isAtLeast(Lifecycle.State.RESUMED)) {
                        WeakHashMap dialogs = manager.dialogs;
                        if ((LoadingDialog) dialogs.get(activity) == null) {
                            Dialog dialog = new LoadingDialog(activity);
                            dialog.show();
                            dialogs.put(activity, dialog);
                        }
                    }
                } else if (count <= 0) {
                    ((Logger) ((LogProvider) ServiceLocator.get(LogProvider.class))).log("com.calvenia.uikit.manager.LoadingManager", "Loading not show");
                }
                return;
            }
            case 18: {
                Throwable th = (Throwable) input;
                int vpnState = VPNProvider.state;
                // An UndeliverableException is logged by its cause, and anything else goes to logcat.
                if (th instanceof io.reactivex.exceptions.UndeliverableException) {
                    Throwable cause = th.getCause();
                    ((Logger) ((LogProvider) ServiceLocator.get(LogProvider.class))).error("com.calvenia.vpn.VPNProvider", "Undeliverable exception received", cause);
                } else {
                    Log.e("com.calvenia.core.utils.CommonUtil", th.getLocalizedMessage(), th);
                }
                return;
            }
            default: {
                Throwable th = (Throwable) input;
                // Every throwable is reported as a toast, except an ApiException with code -1,
                // which is left silent.
                if (!(th instanceof ApiException) || ((ApiException) th).code != -1) {
                    ((ToastReporter) ServiceLocator.get(ToastReporter.class)).getClass();
                    ToastReporter.report(th);
                }
                return;
            }
        }
    }

    @Override
    public final void notifyListener(transition.TransitionListener listener, transition.Transition transition, boolean reverse) {
        // Type 26 calls f, 27 calls e, 28 calls d, and any other type calls a with no argument.
        switch (this.type) {
            case 26:
                listener.f(transition);
                return;
            case 27:
                listener.e(transition);
                return;
            case 28:
                listener.d(transition);
                return;
            default:
                listener.a();
                return;
        }
    }
}
