/*
 * Bundles many unrelated callbacks into one class. The int kind chooses what some interface
 * methods do, and payload holds the object that the chosen behaviour works on. The int constructor
 * fills payload with a fresh container chosen by kind, while the other constructors store an
 * object the caller supplies. Each method therefore only works on handlers built with a matching
 * payload type, and a mismatch surfaces as a ClassCastException. Duties include dialog confirm and
 * cancel, FIDO2 credential creation, mapping functions, ProfileInstaller result logging, digest
 * updates for long values and login token results.
 */
package app.creator;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.util.Preconditions;
import androidx.lifecycle.Lifecycle;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.calvenia.datacenter.proxy.beans.AppInfo;
import com.calvenia.vpn.ui.PayQRCodeActivity;
import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.bugly.proguard.F_2;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import errors.ApiException;
import app.auth.ServerTime;
import app.auth.UserInfoMapper;
import api.ApiResult;
import app.bridge.BridgeCallback;
import app.bridge.BridgeListener;
import app.cache.KeyDigestUpdater;
import app.callback.PreLoginResultLogger;
import io.reactivex.internal.functions.ObjectHelper;
import app.confirm.ConfirmCallback;
import app.convert.Converter;
import app.dialog.ConfirmDialog;
import app.dialog.DialogListener;
import app.error.ServiceException;
import app.failure.ProcessingException;
import app.fido.FidoClient;
import app.fido.FidoResultCallback;
import app.function.Mapper;
import app.init.StatementTask;
import app.layout.RendererFactory;
import logging.LogProvider;
import logging.Logger;
import navigation.Navigator;
import app.profile.InstallCallback;
import app.render.Renderer;
import app.render.ResultSink;
import locator.ServiceLocator;
import store.AppInfoStore;
import app.stream.ResultEmitter;
import app.stream.ZipSource;
import app.transition.TaskDispatcher;
import app.util.MultiHolder;
import app.util.PortHolder;
import app.view.ViewRenderer;

public final class CallbackHandler implements InstanceFactory, Mapper, KeyDigestUpdater,
    TokenResultListener, InstallCallback, Converter, BridgeCallback, BridgeListener, RendererFactory, DialogListener, r_2 {
  /**
   * Selects the branch in onDialogConfirm, onDialogCancel and apply, and decides which payload the
   * int constructor allocates; the other methods ignore it.
   */
  public final int kind;
  /**
   * Its runtime type must match the method being called: for example a ByteBuffer for
   * updateDigest, a String for createInstance and a ProfileInstallReceiver for onResult.
   */
  public Object payload;
  public static CallbackHandler fallbackInstance;
  public static CallbackHandler cacheInstance;
  public static CallbackHandler defaultInstance;

  /**
   * Kind 7 gets an 8-byte buffer, sized for exactly one long as updateDigest needs. Kind 9 leaves
   * payload null, kinds 14, 16 and 21 get their own containers, and every other kind gets a
   * HashMap.
   */
  public CallbackHandler(int kind) {
    this.kind = kind;
    switch (kind) {
      case 7:
        payload = ByteBuffer.allocate(8);
        break;
      case 9:
        break;
      case 14:
        payload = new WeakHashMap();
        break;
      case 16:
        payload = new F_2();
        break;
      case 21:
        payload = new ConcurrentHashMap(16);
        break;
      default:
        payload = new HashMap();
        break;
    }
  }

  /**
   * Created on the first call with kind 9, so its payload is null; later calls return the same
   * object.
   */
  public static CallbackHandler getDefault() {
    if (defaultInstance == null) {
      defaultInstance = new CallbackHandler(9);
    }
    return defaultInstance;
  }

  /**
   * Created on the first call with kind 16, whose payload is an F_2; later calls return the same
   * object.
   */
  public static CallbackHandler getCache() {
    if (cacheInstance == null) {
      cacheInstance = new CallbackHandler(16);
    }
    return cacheInstance;
  }

  /**
   * Never returns: it throws a ServiceException with code 13 and payload as its message. Payload
   * must be a String or null, or the cast fails first.
   */
  @Override
  public Object createInstance() {
    throw new ServiceException((String) payload, 13);
  }

  @Override
  public void onDialogConfirm(ConfirmDialog dialog) {
    switch (kind) {
      // Kind 18 records that the statement was shown at the current server time, then releases the
      // waiting task.
      case 18:
        dialog.dismiss();
        if (UserInfoMapper.instance == null) {
          UserInfoMapper.instance = new UserInfoMapper();
        }
        UserInfoMapper userInfoMapper = UserInfoMapper.instance;
        Objects.requireNonNull(userInfoMapper);
        AppInfoStore infoStore = AppInfoStore.getInstance();
        ServerTime.getInstance();
        long time = ServerTime.getTime();
        AppInfo appInfo = infoStore.appInfo;
        // Saves only when the stored time differs, so confirming again at the same server time
        // causes no extra write.
        if (appInfo.getLastShowStatementTime() != time) {
          appInfo.setLastShowStatementTime(time);
          infoStore.save();
        }

        StatementTask task = (StatementTask) payload;
        ResultSink sink = task.emitter;
        if (sink != null) {
          // The emitter is cleared before emitting, so a repeated confirm cannot emit SUCCESS a
          // second time.
          task.emitter = null;
          ApiResult apiResult = ApiResult.SUCCESS;
          ResultEmitter emitter = (ResultEmitter) sink;
          emitter.emit(apiResult);
        }
        break;
      case 19:
        dialog.dismiss();
        ((ConfirmCallback) payload).onConfirm();
        break;
      // Every kind other than 18 and 19 dismisses and goes back one screen; onDialogCancel for
      // those kinds instead finishes the activity held in payload.
      default:
        dialog.dismiss();
        Navigator.getInstance().back();
        break;
    }
  }

  @Override
  public void onDialogCancel(ConfirmDialog dialog) {
    switch (kind) {
      // Kind 18 only logs a cancel as unexpected, without dismissing the dialog or signalling its
      // task.
      case 18:
        ((Logger) ServiceLocator.get(LogProvider.class)).log("com.calvenia.vpn.manager.init.tasks.StatementTask", "unexpected onCancel");
        break;
      case 19:
        dialog.dismiss();
        ((ConfirmCallback) payload).onCancel();
        break;
      default:
        dialog.dismiss();
        ((PayQRCodeActivity) payload).finish();
        break;
    }
  }

  @Override
  public void accept(Object remoteClient, Object completionSource) {
    try {
      com.google.android.gms.common.internal.f_2 client = (zzp) remoteClient;
      TaskCompletionSource source = (TaskCompletionSource) completionSource;
      final FidoResultCallback callback = new FidoResultCallback(source);
      PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) payload;
      ((zzs) client.getService()).zzc(callback, publicKeyCredentialCreationOptions);

    } catch (Throwable th) {
      // Any failure, checked or not, is rethrown unchanged and without wrapping.
      rethrow(th);
    }
  }

  @Override
  public Object apply(Object value) throws ProcessingException, ApiException {
    switch (kind) {
      // Kind 1 passes value as a one-element array to the stored zipper; a null result fails with
      // a NullPointerException carrying the given message.
      case 1:
        ZipSource zipSource = (ZipSource) payload;
        Object zipped = ((Mapper) zipSource.zipper).apply(new Object[]{value});
        ObjectHelper.requireNonNull(zipped, "The zipper returned a null value");
        return zipped;
      // The input is cast, so it must be a Lifecycle.Event or null, but it is ignored and the
      // stored event is always returned.
      case 12:
        Lifecycle.Event event = (Lifecycle.Event) value;
        return (Lifecycle.Event) payload;
      default:
        Object[] values = (Object[]) value;
        // Exactly six values are required, passed positionally to collectValues.
        if (values.length != 6) {
          throw new IllegalArgumentException("Array of size 6 expected but got " + values.length);
        }
        return ((TaskDispatcher) payload).collectValues(values[0], values[1], values[2], values[3], values[4], values[5]);
    }
  }

  @Override
  public void onResult(int code, Serializable data) {
    CharSequence name;
    switch (code) {
      case 1:
        name = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        name = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        name = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        name = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        name = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        name = "RESULT_PARSE_EXCEPTION";
        break;
      // Code 9 and any unknown code log an empty message.
      case 9:
      default:
        name = "";
        break;
      case 10:
        name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
    }
    // Codes 6, 7 and 8 count as failures. For example, code 7 logs RESULT_IO_EXCEPTION through
    // Log.e with data cast to Throwable, so data must be a Throwable or null for these codes. Code
    // 1 logs RESULT_INSTALL_SUCCESS at debug level.
    boolean error = (code == 6 || code == 7) || code == 8;
    String message = (String) name;
    if (error) {
      Log.e("ProfileInstaller", message, (Throwable) data);
    } else {
      Log.d("ProfileInstaller", message);
    }
    ((ProfileInstallReceiver) payload).setResultCode(code);
  }

  @Override
  public Renderer createRenderer() {
    return new ViewRenderer((View) payload);
  }

  @Override
  public void onDiagnostic() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    Long number = (Long) value;
    messageDigest.update(keyBytes);
    // Every call on this handler shares one buffer, so the lock keeps one long's bytes from mixing
    // with another's.
    synchronized ((ByteBuffer) payload) {
      ((Buffer) payload).position(0);
      // Position was reset to 0 first so putLong writes bytes 0 to 7; left at 8 by an earlier
      // call, it would overflow the buffer. array() hands the whole backing array to the digest.
      messageDigest.update(((ByteBuffer) payload).putLong(number.longValue()).array());
    }
  }

  @Override
  public void onTokenFailed(String result) {
    MultiHolder holder = (MultiHolder) payload;
    holder.getClass();
  }

  @Override
  public void onTokenSuccess(String result) {
    try {
      // Only result code 600024 triggers work. accelerateLoginPage is then called on the helper
      // stored inside the MultiHolder payload, with 5000 and a kind 8 PreLoginResultLogger.
      if ("600024".equals(TokenRet.fromJson(result).getCode())) {
        PhoneNumberAuthHelper helper = (PhoneNumberAuthHelper) ((MultiHolder) payload).payload;

        helper.accelerateLoginPage(5000, new PreLoginResultLogger(8));
      }
    } catch (Exception e) {
      String tag = "com.calvenia.third.login.dypns.DypnsLoginImpl";
      Log.e(tag, e.getLocalizedMessage(), e);
    }
  }

  /**
   * Fixes kind to 6 and rejects a null EditText before wrapping it in a PortHolder payload.
   */
  public CallbackHandler(EditText editText) {
    this.kind = 6;
    Preconditions.checkNotNull(editText, "editText cannot be null");
    payload = new PortHolder(editText);
  }

  /**
   * Stores the given object as payload with no allocation by kind, so the caller must supply the
   * type that kind's branches cast to.
   */
  public CallbackHandler(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Fixes kind to 23 and keeps only the options, which accept later sends to the service.
   */
  public CallbackHandler(FidoClient client, PublicKeyCredentialCreationOptions options) {
    this.kind = 23;
    payload = options;
  }

  /**
   * T is erased, so the cast is unchecked and the throwable escapes without being declared. The
   * method never returns normally; the RuntimeException return type only lets call sites write
   * throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }
}
