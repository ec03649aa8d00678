/*
 * Bundles many unrelated callbacks into one class: each instance holds a kind code and a payload,
 * and every method casts the payload to the type its behaviour needs. The behaviours are reading
 * values from a Parcel for decoders, moving and relabelling a SmartRefreshLayout spinner, naming,
 * finding and writing network cache files, completing HTTP calls into a future or a coroutine
 * continuation, answering dialog, menu and permission callbacks, delegating to an RxJava observer,
 * and feeding integers into a digest. Only payload and kind are shared state. The constructor used
 * decides which methods work: calling a method whose expected payload type differs from the stored
 * one fails with ClassCastException, and switch-based methods choose their branch from kind.
 */
package app.util;

import animatable.AnimatableValue;
import animation.KeyframeAnimation;
import animation.PathKeyframeAnimation;
import animation.PointKeyframeAnimation;
import api.ApiResult;
import app.creator.InstanceFactory;
import servers.ServerListViewModel;
import app.dispatch.ActionDispatcher;
import app.download.db.DelegatingHolder;
import kotlinx.coroutines.CancellableContinuation;
import common.JoinUtils;
import common.HttpException;
import component.SimpleComponent;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import constant.SpinnerStyle;
import kotlin.coroutines.Continuation;
import decoding.StructureDecoder;
import decoding.ValueDecoder;
import delegate.WindowDelegate;
import app.dialog.ConfirmDialog;
import app.dialog.DialogListener;
import elements.ElementDescriptor;
import emitter.Emitter;
import encoder.DigestUpdater;
import encoder.EncodeOptions;
import encoder.Encoder;
import errors.RefreshException;
import events.StatusEvent;
import future.FutureCompleter;
import holderloader.HolderLoader;
import http.HttpCall;
import http.HttpResponse;
import http.RefresherHolder;
import http.ResponseFuture;
import http.ResponseCallback;
import com.google.gson.JsonIOException;
import keyframe.Keyframe;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.ResourceLoader;
import logging.Logger;
import login.ServerConfigStep;
import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menuview.ActionMenuPresenter;
import navigation.Navigator;
import kotlin.Result.Failure;
import pool.BufferPool;
import refresh.RefreshComponent;
import refresh.RefreshFooter;
import refresh.RefreshHeader;
import schema.Descriptor;
import scroll.RefreshContent;
import serialization.Deserializer;
import shape.TrimPathContent;
import sink.EventSink;
import strings.StringFormatter;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import token.TokenRefresher;
import utils.PathUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import menuview.Toolbar;
import androidx.core.util.Preconditions;

import com.calvenia.vpn.ui.WithdrawActivity;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;
import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.hjq.permissions.OnPermissionCallback;
import refresh.SmartRefreshLayout;
import com.tencent.bugly.proguard.F_2;

import disposables.RequestHandle;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class MultiHolder implements DialogListener, InstanceFactory, ResponseCallback, ValueDecoder, StructureDecoder, LoaderFactory, Encoder, DigestUpdater, e_2, MenuCallback, MenuPresenterCallback, OnFailureListener, r_2, OnPermissionCallback, AnimatableValue, SingleObserver, Disposable, RequestHandle {
    public static MultiHolder instance;
    // Selects which of the merged behaviours this instance carries.
    public final int kind;
    /**
     * Set once by a constructor and cast anew in each method; nothing here checks that the stored
     * type matches the method being called.
     */
    public Object payload;

    /**
     * Builds a default payload per kind: 12 gets a 4-byte ByteBuffer (enough for one int in
     * updateDigest), 15 an empty MutableLiveData, 28 an empty ArrayList, and every kind not listed
     * gets DelegatingHolder(7), which the default branch of createLoader expects. For kind 13 the
     * created object is not stored, so payload stays null.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                payload = ByteBuffer.allocate(4);
                break;
            case 13:
                new F_2();
                break;
            case 15:
                payload = new androidx.lifecycle.MutableLiveData();
                break;
            case 28:
                payload = new ArrayList();
                break;
            default:
                payload = new DelegatingHolder(7);
                break;
        }
    }

    /**
     * Result is "lottie_cache_" + key + extension, where the extension gets ".temp" joined on when
     * temp is true, so saveToCache's temporary files never match the names findCachedFile probes.
     */
    public static String cacheFileName(String name, CacheFileType type, boolean temp) {
        String fileName = type.extension;
        if (temp) {
            fileName = StringFormatter.concat(".temp", fileName);
        }
        String key = name.replaceAll("\\W+", "");
        // The key may use 242 characters minus the extension; with a 10-character extension the
        // limit is 232, and any longer key is shortened below.
        int maxLength = 242 - fileName.length();
        if (key.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // With no MD5 available the key is cut to the limit instead of hashed, so two long
                // names sharing a prefix map to the same file.
                key = key.substring(0, maxLength);
                return JoinUtils.join("lottie_cache_", key, fileName);
            }

            // MD5 yields 16 bytes whatever the key length; getBytes uses the platform default
            // charset.
            byte[] bytes = digest.digest(key.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // %02x prints a Byte as unsigned, so -1 becomes "ff" and each byte gives exactly
                // two lowercase digits, 32 characters in all, well under the limit.
                builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
            }
            key = builder.toString();
        }
        return JoinUtils.join("lottie_cache_", key, fileName);
    }

    /**
     * The Descriptor and index arguments are ignored here and in the other indexed reads; values
     * come off the Parcel strictly in the order they were written, so read calls must follow write
     * order.
     */
    @Override
    public long readLong3(Descriptor reader, int index) {
        return ((Parcel) payload).readLong();
    }

    /**
     * Picks PointKeyframeAnimation when the first keyframe is static, otherwise
     * PathKeyframeAnimation; an empty list throws IndexOutOfBoundsException at get(0).
     */
    @Override
    public KeyframeAnimation buildAdapter() {
        List list = (List) payload;
        if (((Keyframe) list.get(0)).isStatic()) {
            return new PointKeyframeAnimation(1, list);
        }
        return new PathKeyframeAnimation(list);
    }

    /**
     * Returns the same instance, so nested structures keep reading from the one shared Parcel
     * position.
     */
    @Override
    public ValueDecoder self(Descriptor reader, int index) {
        return this;
    }

    /**
     * previousValue is ignored; the parser decodes afresh by reading through this instance.
     */
    @Override
    public Object readWith(Descriptor reader, int index, Deserializer parser, Object previousValue) {
        return parser.deserialize(this);
    }

    /**
     * Shorts travel as ints and are narrowed, keeping the low 16 bits: 70000 reads back as 4464.
     */
    @Override
    public short readShort() {
        return (short) ((Parcel) payload).readInt();
    }

    @Override
    public String readString2() {
        return ((Parcel) payload).readString();
    }

    @Override
    public float readFloat3() {
        return ((Parcel) payload).readFloat();
    }

    /**
     * Payload is the reflected EnumSet type; EnumSet<Color> gives an empty EnumSet of Color, while
     * a raw EnumSet or one whose argument is a wildcard or type variable throws JsonIOException.
     */
    @Override
    public Object createInstance() {
        Type enumType = (Type) payload;
        if (!(enumType instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + enumType.toString());
        }
        Type argument = ((ParameterizedType) enumType).getActualTypeArguments()[0];
        if (!(argument instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + enumType.toString());
        }
        return EnumSet.noneOf((Class) argument);
    }

    @Override
    public boolean readBoolean(Descriptor reader, int index) {
        return readBoolean();
    }

    /**
     * Forwards the prepare call to the toolbar's G only when its presenter is absent or not
     * showing its overflow; otherwise the menu is left as is.
     */
    @Override
    public void prepareMenu(MenuModel menu) {
        Toolbar toolbar = (Toolbar) payload;
        ActionMenuPresenter presenter = toolbar.a_5.t;
        if (presenter == null || !presenter.isOverflowShowing()) {
            toolbar.G.onPrepareMenu(menu);
        }
    }

    @Override
    public List getList() {
        return (List) payload;
    }

    @Override
    public int readInt5() {
        return ((Parcel) payload).readInt();
    }

    /**
     * Kind 1 clears the server list loading flag and confirms through Navigator without dismissing
     * the dialog; kind 24 and every other kind dismiss first.
     */
    @Override
    public void onDialogConfirm(ConfirmDialog dialog) {
        switch (kind) {
            case 1:
                ((ServerListViewModel) ((ServerListActivity) payload).viewModel).loading.setValue(Boolean.FALSE);
                Navigator.getInstance().confirm();
                return;
            case 24:
                dialog.dismiss();
                ServerConfigStep task = (ServerConfigStep) payload;
                // pending is cleared before the callback runs, so the callback already sees the
                // step as no longer pending.
                task.pending = false;
                task.callback.run();
                return;
            default:
                // Any kind other than 1 or 24 requires a WithdrawActivity payload.
                dialog.dismiss();
                ((WithdrawActivity) payload).loadWallet();
                return;
        }
    }

    @Override
    public double readDouble3() {
        return ((Parcel) payload).readDouble();
    }

    /**
     * Mirrors onDialogConfirm's kinds: 1 only clears loading, 24 cancels through Navigator without
     * dismissing, and the rest dismiss and finish the withdraw screen.
     */
    @Override
    public void onDialogCancel(ConfirmDialog dialog) {
        switch (kind) {
            case 1 -> {
                ((ServerListViewModel) ((ServerListActivity) payload).viewModel).loading.setValue(Boolean.FALSE);
            }
            case 24 -> {
                Navigator.getInstance().cancel();
            }
            default -> {
                dialog.dismiss();
                ((WithdrawActivity) payload).finish();
            }
        }
    }

    @Override
    public String readText(ElementDescriptor source, int index) {
        return ((Parcel) payload).readString();
    }

    /**
     * True only for exactly one keyframe that is static; an empty list gives false, since size is
     * checked before get(0).
     */
    @Override
    public boolean isStaticValue() {
        List list = (List) payload;
        return list.size() == 1 && ((Keyframe) list.get(0)).isStatic();
    }

    @Override
    public byte readByte3(Descriptor reader, int index) {
        return ((Parcel) payload).readByte();
    }

    /**
     * Animates toward the given position through layout.g with a fixed 0 as its second argument
     * and returns the animator, so callers can watch or cancel it.
     */
    public ValueAnimator animateTo(int position) {
        SmartRefreshLayout layout = (SmartRefreshLayout) payload;
        return layout.g(position, 0, layout.z, layout.f);
    }

    /**
     * Walks the list from last to first and applies each visible trim to the same path; null or
     * hidden entries are skipped. start and end are divided by 100 and offset by 360, so 25, 75
     * and 90 become 0.25, 0.75 and 0.25.
     */
    public void applyTrimPaths(Path path) {
        ArrayList trimPaths = (ArrayList) payload;
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trim = (TrimPathContent) trimPaths.get(i);

            Matrix matrix = PathUtils.matrix;
            if (!(trim == null || trim.hidden)) {
                PathUtils.applyTrimPath(path, trim.start.floatValue() / 100.0f, trim.end.floatValue() / 100.0f, trim.offset.floatValue() / 360.0f);
            }
        }
    }

    /**
     * Probes JSON, then ZIP, then GZIP under their final non-temp names and returns the first that
     * exists, or null; each probe calls getNetworkCacheDir again, which may create the directory.
     */
    public File findCachedFile(String name) {
        File jsonFile = new File(getNetworkCacheDir(), cacheFileName(name, CacheFileType.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(getNetworkCacheDir(), cacheFileName(name, CacheFileType.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getNetworkCacheDir(), cacheFileName(name, CacheFileType.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * Moves the spinner to offset (positive for the header side, negative for the footer side),
     * optionally dispatches a drag state, shifts the content, then updates header and footer
     * views; payload must be a SmartRefreshLayout.
     */
    public void moveSpinner(int offset, boolean animated) {
        SmartRefreshLayout layout = (SmartRefreshLayout) payload;
        // Also runs when the offset is unchanged if either H0 or I0 supports horizontal drag, so
        // horizontal drag updates still go out; the onMoving calls further down are skipped in
        // that case because b did not change.
        if (layout.b != offset || (((layout.H0 != null && ((SimpleComponent) layout.H0).isSupportHorizontalDrag()) || (layout.I0 != null && ((SimpleComponent) layout.I0).isSupportHorizontalDrag())))) {
            int oldOffset = layout.b;
            // b is written before anything else reads it, while oldOffset keeps the prior value
            // for the direction-crossing checks below.
            layout.b = offset;

            // State changes are only dispatched for animated calls while O0 is dragging or
            // opening.
            if (animated) {
                RefreshState state = layout.O0;
                if (state.isDragging || state.isOpening) {
                    float headerHeight = layout.E0;
                    // E0 below 10 acts as a multiplier of w0, otherwise as pixels: E0 2.5 with w0
                    // 100 gives 250, E0 300 gives 300; the same below-10 rule recurs for every
                    // height in this method.
                    if (offset > (headerHeight < 10 ? headerHeight * layout.w0 : headerHeight)) {
                        // Past the header threshold ReleaseToRefresh is sent unless N0 is
                        // ReleaseToTwoLevel.
                        if (!(layout.N0 == RefreshState.ReleaseToTwoLevel)) {
                            layout.M0.dispatchState(RefreshState.ReleaseToRefresh);
                        }
                    } else {
                        float footerHeight = layout.F0;
                        // Footer thresholds compare the negated offset against F0 scaled by y0,
                        // and none of the footer states is sent while T is set.
                        if (-offset > (footerHeight < 10 ? footerHeight * layout.y0 : footerHeight) && !layout.T) {
                            layout.M0.dispatchState(RefreshState.ReleaseToLoad);
                        } else if (offset < 0 && !layout.T) {
                            layout.M0.dispatchState(RefreshState.PullUpToLoad);
                        } else if (offset > 0) {
                            layout.M0.dispatchState(RefreshState.PullDownToRefresh);
                        }
                    }
                }
            }

            // Offset 0 enters both side blocks below; content is moved by offset only when
            // layout.o accepts that side, and when crossing back from the other side it is moved
            // with 0 so the content returns to rest.
            int moveOffset = 0;
            boolean needMove = false;
            RefreshContent mover = layout.J0;
            SpinnerStyle translateStyle = SpinnerStyle.TRANSLATE;
            if (mover != null) {
                if (offset >= 0) {
                    if (layout.o(layout.F, layout.H0)) {
                        moveOffset = offset;
                        needMove = true;
                    } else if (oldOffset < 0) {
                        needMove = true;
                    }
                }

                if (offset <= 0) {
                    if (layout.o(layout.G, layout.I0)) {
                        moveOffset = offset;
                        needMove = true;
                    } else if (oldOffset > 0) {
                        needMove = true;
                    }
                }

                if (needMove) {
                    layout.J0.moveContent(moveOffset, layout.s, layout.t);
                    // When T, U and H are all set, a translate-style footer is moved with the
                    // content, clamped at 0 so it never rises above its rest place.
                    if (layout.T && layout.U && layout.H) {
                        RefreshFooter footerSpinner = layout.I0;
                        if (footerSpinner instanceof RefreshFooter && ((SimpleComponent) footerSpinner).getSpinnerStyle() == translateStyle && layout.n(layout.C)) {
                            ((SimpleComponent) layout.I0).getView().setTranslationY(Math.max(0, moveOffset));
                        }
                    }

                    RefreshHeader headerSpinner;
                    // A side counts as fixed when its flag is set and its component uses
                    // FIXED_BEHIND, or when its Q0 or R0 value is nonzero; then the layout is
                    // redrawn if the move touched that side.
                    boolean fixedHeader = (layout.D && (headerSpinner = layout.H0) != null && ((SimpleComponent) headerSpinner).getSpinnerStyle() == SpinnerStyle.FIXED_BEHIND) || (layout.Q0 != 0);
                    RefreshFooter footerSpinner;
                    boolean fixedFooter = (layout.E && (footerSpinner = layout.I0) != null && ((SimpleComponent) footerSpinner).getSpinnerStyle() == SpinnerStyle.FIXED_BEHIND) || (layout.R0 != 0);
                    if ((fixedHeader && (moveOffset >= 0 || oldOffset > 0)) || (fixedFooter && (moveOffset <= 0 || oldOffset < 0))) {
                        layout.invalidate();
                    }
                }
            }

            // Runs for header-side offsets and when returning from a positive offset; max clamps
            // to 0, so a move into footer territory reports 0 to the header.
            if ((offset >= 0 || oldOffset > 0) && layout.H0 != null) {
                int max = Math.max(offset, 0);
                int viewHeight = layout.w0;
                float headerBase = layout.C0;
                int headerPx = (int) (headerBase < 10 ? headerBase * viewHeight : headerBase);
                float headerRef = layout.E0;
                // percent is the offset relative to the header threshold: offset 100 with E0 200
                // gives 0.5.
                float percent = max * 1.0f / (headerRef < 10 ? headerRef * viewHeight : headerRef);

                // Header views update when n(B) holds, or on a non-animated call while N0 is
                // RefreshFinish.
                if (layout.n(layout.B) || (layout.N0 == RefreshState.RefreshFinish && !animated)) {
                    if (oldOffset != layout.b) {
                        // A translate-style header just follows b; a scale-style header is
                        // remeasured to b minus its vertical margins (never below 0) and laid out
                        // from its top margin plus A0.
                        if (((SimpleComponent) layout.H0).getSpinnerStyle() == translateStyle) {
                            ((SimpleComponent) layout.H0).getView().setTranslationY(layout.b);
                            if (layout.Q0 != 0 && layout.K0 != null && !layout.o(layout.F, layout.H0)) {
                                layout.invalidate();
                            }

                        } else if (((SimpleComponent) layout.H0).getSpinnerStyle().scale) {
                            View view = ((SimpleComponent) layout.H0).getView();
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            // Y0 supplies the margins when the view's layout params carry none.
                            ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : SmartRefreshLayout.Y0;
                            view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(layout.b - params.bottomMargin - params.topMargin, 0), View.MeasureSpec.EXACTLY));
                            int leftMargin = params.leftMargin;
                            int top = params.topMargin + layout.A0;
                            view.layout(leftMargin, top, leftMargin + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                        }

                        ((SimpleComponent) layout.H0).onMoving(animated, percent, max, viewHeight, headerPx);
                    }

                    if (animated && ((SimpleComponent) layout.H0).isSupportHorizontalDrag()) {
                        int top = (int) layout.j;
                        int width = layout.getWidth();
                        // Width 0 is replaced by 1 so the fraction cannot divide by zero.
                        float fraction = layout.j / (width == 0 ? 1 : width);
                        ((SimpleComponent) layout.H0).onHorizontalDrag(top, fraction, width);
                    }
                }
            }

            // Footer mirror of the header step: loadOffset is the offset's magnitude on the footer
            // side, so -80 gives 80 and 30 gives 0.
            if ((offset <= 0 || oldOffset < 0) && layout.I0 != null) {
                int loadOffset = -Math.min(offset, 0);
                int footerViewHeight = layout.y0;

                float footerBase = layout.D0;
                int footerPx = (int) (footerBase < 10 ? footerBase * footerViewHeight : footerBase);
                float footerRef = layout.F0;
                float footerPercent = loadOffset * 1.0f / (footerRef < 10 ? footerRef * footerViewHeight : footerRef);

                if (layout.n(layout.C) || (layout.N0 == RefreshState.LoadFinish && !animated)) {
                    if (oldOffset != layout.b) {
                        if (((SimpleComponent) layout.I0).getSpinnerStyle() == translateStyle) {
                            ((SimpleComponent) layout.I0).getView().setTranslationY(layout.b);
                            if (layout.R0 != 0 && layout.K0 != null && !layout.o(layout.G, layout.I0)) {
                                layout.invalidate();
                            }
                        } else if (((SimpleComponent) layout.I0).getSpinnerStyle().scale) {
                            View view = ((SimpleComponent) layout.I0).getView();
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : SmartRefreshLayout.Y0;
                            view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(-layout.b - params.bottomMargin - params.topMargin, 0), View.MeasureSpec.EXACTLY));
                            int leftMargin = params.leftMargin;
                            int topMargin = params.topMargin;
                            // The footer is anchored at the bottom: bottom = measured height + top
                            // margin - B0, and the view extends upward by its measured height.
                            int bottom = layout.getMeasuredHeight() + topMargin - layout.B0;
                            view.layout(leftMargin, bottom - view.getMeasuredHeight(), leftMargin + view.getMeasuredWidth(), bottom);
                        }

                        ((SimpleComponent) layout.I0).onMoving(animated, footerPercent, loadOffset, footerViewHeight, footerPx);
                    }

                    if (animated && ((SimpleComponent) layout.I0).isSupportHorizontalDrag()) {
                        int touchY = (int) layout.j;
                        int width = layout.getWidth();
                        float fraction = layout.j / (width == 0 ? 1 : width);
                        ((SimpleComponent) layout.I0).onHorizontalDrag(touchY, fraction, width);
                    }
                }
            }
        }

    }

    /**
     * Payload is an ActionDispatcher whose target is a Context. A plain file sitting at the cache
     * directory's path is deleted so mkdirs can create the directory; the mkdirs result is not
     * checked.
     */
    public File getNetworkCacheDir() {
        ActionDispatcher dispatcher = (ActionDispatcher) payload;
        File file = new File(((Context) dispatcher.target).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Creates the Paint K0 on the first nonzero value and keeps it afterwards; the value goes to
     * Q0 when spinner equals H0, to R0 when it equals I0, and is dropped otherwise.
     */
    public void setSpinnerExtra(RefreshComponent spinner, int value) {
        SmartRefreshLayout layout = (SmartRefreshLayout) payload;
        if (layout.K0 == null && value != 0) {
            layout.K0 = new Paint();
        }
        if (spinner.equals(layout.H0)) {
            layout.Q0 = value;
        } else if (spinner.equals(layout.I0)) {
            layout.R0 = value;
        }
    }

    /**
     * Closes the panel whatever the changed flag says.
     */
    @Override
    public void onMenuItemsChanged(MenuModel menu, boolean changed) {
        ((WindowDelegate) payload).closeMenuPanel(menu);
    }

    /**
     * Switches on RefreshState ordinals, so it depends on the enum's declaration order; each
     * numbered case handles the state it names below. Most branches pass the state to q when N0 is
     * not opening and the side's n check holds, and to setViceState otherwise.
     */
    public void dispatchState(RefreshState state) {
        switch (state.ordinal()) {
            case 0: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                // For None with b at 0 and a non-None state, q(None) runs directly; with b
                // nonzero, it animates back to 0 instead and q is not called here.
                if (smartRefreshLayout.N0 != RefreshState.None && smartRefreshLayout.b == 0) {
                    smartRefreshLayout.q(RefreshState.None);
                } else if (smartRefreshLayout.b != 0) {
                    animateTo(0);
                }
                return;
            }
            case 11: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                smartRefreshLayout.setStateRefreshing(true);
                return;
            }
            case 12: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                smartRefreshLayout.setStateLoading(true);
                return;
            }
            case 1: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                if (!smartRefreshLayout.N0.isOpening && smartRefreshLayout.n(smartRefreshLayout.B)) {
                    smartRefreshLayout.q(RefreshState.PullDownToRefresh);
                } else {
                    smartRefreshLayout.setViceState(RefreshState.PullDownToRefresh);
                }
                return;
            }
            case 2: {

                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                // Load-side states also need N0 not finishing and not all of T, H and U set.
                if (smartRefreshLayout.n(smartRefreshLayout.C) && !smartRefreshLayout.N0.isOpening && !smartRefreshLayout.N0.isFinishing && (!smartRefreshLayout.T || !smartRefreshLayout.H || !smartRefreshLayout.U)) {
                    smartRefreshLayout.q(RefreshState.PullUpToLoad);
                } else {
                    smartRefreshLayout.setViceState(RefreshState.PullUpToLoad);
                }
                return;
            }
            case 3: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                if (!smartRefreshLayout.N0.isOpening && smartRefreshLayout.n(smartRefreshLayout.B)) {
                    // Canceled states are passed on and then immediately followed by None through
                    // the ordinal-0 branch, which may animate the spinner back.
                    smartRefreshLayout.q(RefreshState.PullDownCanceled);
                    dispatchState(RefreshState.None);
                } else {
                    smartRefreshLayout.setViceState(RefreshState.PullDownCanceled);
                }
                return;
            }
            case 4: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                // Unlike cases 2 and 6, PullUpCanceled does not check isFinishing.
                if (smartRefreshLayout.n(smartRefreshLayout.C) && !smartRefreshLayout.N0.isOpening && (!smartRefreshLayout.T || !smartRefreshLayout.H || !smartRefreshLayout.U)) {
                    smartRefreshLayout.q(RefreshState.PullUpCanceled);
                    dispatchState(RefreshState.None);
                } else {
                    smartRefreshLayout.setViceState(RefreshState.PullUpCanceled);
                }
                return;
            }
            case 5: {

                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                if (!smartRefreshLayout.N0.isOpening && smartRefreshLayout.n(smartRefreshLayout.B)) {

                    smartRefreshLayout.q(RefreshState.ReleaseToRefresh);
                    return;
                } else {
                    smartRefreshLayout.setViceState(RefreshState.ReleaseToRefresh);
                    return;
                }
            }
            case 6: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                if (smartRefreshLayout.n(smartRefreshLayout.C) && !smartRefreshLayout.N0.isOpening && !smartRefreshLayout.N0.isFinishing && (!smartRefreshLayout.T || !smartRefreshLayout.H || !smartRefreshLayout.U)) {
                    smartRefreshLayout.q(RefreshState.ReleaseToLoad);
                } else {
                    smartRefreshLayout.setViceState(RefreshState.ReleaseToLoad);
                }
                return;
            }
            case 7: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                if (!smartRefreshLayout.N0.isOpening && smartRefreshLayout.n(smartRefreshLayout.B)) {
                    smartRefreshLayout.q(RefreshState.ReleaseToTwoLevel);
                } else {
                    smartRefreshLayout.setViceState(RefreshState.ReleaseToTwoLevel);
                }
                return;
            }
            case 9: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                if (!smartRefreshLayout.N0.isOpening && smartRefreshLayout.n(smartRefreshLayout.B)) {
                    smartRefreshLayout.q(RefreshState.RefreshReleased);
                } else {
                    smartRefreshLayout.setViceState(RefreshState.RefreshReleased);
                }
                return;
            }
            case 10: {

                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) payload;
                if (!smartRefreshLayout.N0.isOpening && smartRefreshLayout.n(smartRefreshLayout.C)) {
                    smartRefreshLayout.q(RefreshState.LoadReleased);
                } else {
                    smartRefreshLayout.setViceState(RefreshState.LoadReleased);
                }
                return;
            }
            // Ordinal 8 and any ordinal from 13 up go to q without any checks.
            default: {
                ((SmartRefreshLayout) this.payload).q(state);
            }
        }
    }

    /**
     * Gets the parcel from service.zaa, writes the TelemetryData payload into it, hands it to
     * service.zad with 1, and only then completes the task with null; any throwable leaves the
     * task incomplete and is rethrown unchecked.
     */
    @Override
    public void accept(Object client, Object task) {
        try {
            com.google.android.gms.common.internal.f_2 connection = (TelemetryClient) client;
            TaskCompletionSource source = (TaskCompletionSource) task;
            zaa service = (TelemetryService) connection.getService();
            Parcel parcel = service.zaa();
            zac.zac(parcel, (TelemetryData) this.payload);
            service.zad(1, parcel);
            source.setResult(null);
        } catch (Throwable throwable) {
            // rethrow always throws itself; the throw here only satisfies the compiler's
            // return-path check.
            throw rethrow(throwable);
        }
    }

    @Override
    public long readLong2() {
        return ((Parcel) payload).readLong();
    }

    /**
     * Copies the stream into the temporary-named cache file in 1 KB chunks and returns that file;
     * output and then input are closed even when the copy throws, and IOException propagates to
     * the caller.
     */
    public File saveToCache(String name, InputStream input, CacheFileType type) throws IOException {
        String fileName = cacheFileName(name, type, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        return file;
    }

    /**
     * Skipping is a no-op; nothing is consumed from the Parcel.
     */
    @Override
    public void skip(Descriptor reader) {
    }

    @Override
    public int readInt4(Descriptor reader) {
        return ((Parcel) payload).readInt();
    }

    /**
     * Kind 8 needs a Resources payload and wraps a Uri-to-AssetFileDescriptor loader built from
     * the registry; every other kind needs the DelegatingHolder payload from the int constructor's
     * default.
     */
    @Override
    public ModelLoader createLoader(LoaderRegistry registry) {
        switch (kind) {
            case 8:
                ModelLoader loader = registry.build(Uri.class, AssetFileDescriptor.class);
                Resources resources = (Resources) payload;
                return new ResourceLoader(resources, loader);
            default:
                return new HolderLoader((DelegatingHolder) this.payload);
        }
    }

    @Override
    public boolean readBoolean() {
        // Booleans are stored as one byte; any nonzero byte reads as true.
        return ((Parcel) payload).readByte() != 0;
    }

    @Override
    public boolean readBooleanValue() {
        return readBoolean();
    }

    @Override
    public char readChar() {
        // Chars travel as ints and keep only the low 16 bits.
        return (char) ((Parcel) payload).readInt();
    }

    /**
     * Borrows a 64 KiB byte array from the pool, copies the stream to the file and returns true
     * only when copying and closing both succeed; an IOException is logged at debug level (3) when
     * enabled and gives false. The input stream is not closed here.
     */
    @Override
    public boolean writeToFile(Object data, File file, EncodeOptions options) {
        InputStream stream = (InputStream) data;
        Class arrayType = byte[].class;
        BufferPool pool = (BufferPool) payload;
        byte[] buffer = (byte[]) pool.get(arrayType, 65536);
        boolean success = false;
        OutputStream output = null;
        try {
            try {
                output = new FileOutputStream(file);
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.close();
                success = true;
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
            // The finally block still runs before this value is returned.
            return success;
        } finally {
            // Closing again after a successful close has no further effect; a failure here is
            // swallowed so it cannot override the result.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
            // The buffer goes back to the pool on every path, including failures.
            pool.put(buffer);
        }
    }

    /**
     * A null value leaves the digest untouched, bytes included; otherwise bytes are fed first and
     * then the int as 4 big-endian bytes, so 258 adds 00 00 01 02. Needs the 4-byte ByteBuffer
     * made for kind 12.
     */
    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest digest) {
        Integer integer = (Integer) value;
        if (integer != null) {
            digest.update(bytes);
            // The buffer is shared by every call on this instance; locking it keeps one thread's
            // position reset and putInt from mixing with another's.
            synchronized (((ByteBuffer) this.payload)) {
                ((Buffer) (ByteBuffer) this.payload).position(0);
                digest.update(((ByteBuffer) this.payload).putInt(integer.intValue()).array());
            }
        }
    }

    @Override
    public float readFloat2(Descriptor reader, int index) {
        return ((Parcel) payload).readFloat();
    }

    @Override
    public int readInt3(Descriptor reader, int index) {
        return ((Parcel) payload).readInt();
    }

    @Override
    public double readDouble2(Descriptor reader, int index) {
        return ((Parcel) payload).readDouble();
    }

    /**
     * Kind 3 completes a CompletableFuture payload; every other kind resumes a coroutine
     * continuation, with the body on success or a Failure wrapping HttpException otherwise.
     */
    @Override
    public void completeWith(HttpCall call, HttpResponse result) {
        switch (kind) {
            case 3:
                // A non-successful response becomes a HttpException holding the result, so
                // callers get an error instead of a body.
                if (result.raw.isSuccessful()) {
                    CompletableFuture future = (CompletableFuture) payload;
                    Object value = result.body;
                    FutureCompleter.complete((ResponseFuture) future, value);
                } else {
                    CompletableFuture future = (CompletableFuture) payload;
                    HttpException error = new HttpException(result);
                    FutureCompleter.completeWithError((ResponseFuture) future, error);
                }
                break;
            default:
                boolean success = result.raw.isSuccessful();
                Continuation continuation = (CancellableContinuation) payload;
                if (success) {
                    continuation.resumeWith(result.body);
                } else {
                    HttpException error = new HttpException(result);
                    continuation.resumeWith(new Failure(error));
                }
                break;
        }
    }

    /**
     * Always reports success, whatever the kind.
     */
    @Override
    public boolean isSuccess() {
        return true;
    }

    /**
     * Any denial, final or not, emits StatusEvent(1) as an error; the denied list is not
     * inspected.
     */
    @Override
    public void onDenied(List list, boolean doNotAskAgain) {
        StatusEvent event = new StatusEvent(1);
        ((Emitter) ((EventSink) payload)).onError(event);
    }

    /**
     * Only RefreshException schedules a retry; other failures are ignored. The delay doubles
     * through 30, 60, 120, 240, 480 to 960 seconds, stays at 960, and any other current value
     * resets to 30.
     */
    @Override
    public void onFailure(Exception e) {
        if (e instanceof RefreshException) {
            Logger logger = TokenRefresher.logger;
            logger.debug("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refresh = (TokenRefresher) ((RefresherHolder) payload).refresher;
            int seconds = (int) refresh.delaySeconds;
            // Trace: 30 gives 60, 480 gives 960, 960 stays 960, 45 gives 30.
            refresh.delaySeconds = seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480 ? seconds != 960 ? 30L : 960L : 2L * refresh.delaySeconds;
            long currentTimeMillis = System.currentTimeMillis();
            // The next refresh time is stored before posting, so it matches the delay given to
            // postDelayed.
            refresh.nextRefreshMillis = refresh.delaySeconds * 1000 + currentTimeMillis;
            logger.debug(JoinUtils.joinNumber(refresh.nextRefreshMillis, "Scheduling refresh for "));
            refresh.handler.postDelayed(refresh.refreshTask, refresh.delaySeconds * 1000);
        }
    }

    /**
     * Emits SUCCESS only when granted is true; a false flag emits nothing.
     */
    @Override
    public void onGranted(List list, boolean granted) {
        if (granted) {
            ApiResult result = ApiResult.SUCCESS;
            ((Emitter) ((EventSink) payload)).onSuccess(result);
        }
    }

    @Override
    public short readShort(Descriptor reader, int index) {
        return readShort();
    }

    /**
     * Kind 3 fails the future; every other kind resumes the continuation with the error wrapped in
     * Failure.
     */
    @Override
    public void completeExceptionally(HttpCall call, Throwable error) {
        switch (kind) {
            case 3:
                CompletableFuture future = (CompletableFuture) payload;
                FutureCompleter.failFuture(future, error);
                break;
            default:
                Failure failure = new Failure(error);
                CancellableContinuation continuation = (CancellableContinuation) payload;
                continuation.resumeWith(failure);
                break;
        }
    }

    @Override
    public ValueDecoder getReader(Descriptor reader) {
        return this;
    }

    /**
     * Tells the window callback about the opened menu under the support action bar feature id;
     * true is returned whether or not a callback exists.
     */
    @Override
    public boolean onMenuOpened(MenuModel menu) {
        Window.Callback callback = ((WindowDelegate) payload).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(androidx.appcompat.app.AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            return true;
        }
        return true;
    }

    /**
     * Kind 19 needs a String payload and wraps it in angle brackets, so "abc" prints as "<abc>";
     * other kinds use Object's default text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 19:
                return "<" + (String) payload + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public int readInt2() {
        return ((Parcel) payload).readInt();
    }

    @Override
    public int readInt2(Descriptor reader) {
        return ((Parcel) payload).readInt();
    }

    /**
     * Always returns false, so selection is never reported as handled here.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        Toolbar toolbar = (Toolbar) payload;
        return false;
    }

    @Override
    public StructureDecoder asParcelReader(Descriptor reader) {
        return this;
    }

    @Override
    public char readChar(Descriptor reader, int index) {
        return readChar();
    }

    @Override
    public byte readByte2() {
        return ((Parcel) payload).readByte();
    }

    /**
     * The caller must pair kind with the payload type the intended methods cast to, for example
     * kind 3 with a CompletableFuture that is also a ResponseFuture.
     */
    public MultiHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind 6 with the Parcel that every read method draws from.
     */
    public MultiHolder(Parcel parcel) {
        this.kind = 6;
        this.payload = parcel;
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
    }

    /**
     * Throws with the given message on a null view before the helper is built.
     */
    public MultiHolder(TextView view) {
        this.kind = 11;
        Preconditions.checkNotNull(view, "textView cannot be null");
        payload = new EmojiTextViewHelper(view);
    }

    /**
     * Observer of a request: the value goes to onSuccess and the error to onError, both
     * io.reactivex Consumers. The returned object is also the request's handle.
     */
    public MultiHolder(Object onSuccess, Object onError) {
        // Both arguments are cast to Consumer here, so a wrong type fails at construction rather
        // than on the first event.
        this.kind = 2;
        this.payload = new ConsumerSingleObserver((Consumer) onSuccess, (Consumer) onError);
    }

    @Override
    public void onSubscribe(Disposable d) {
        ((ConsumerSingleObserver) payload).onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        ((ConsumerSingleObserver) payload).onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        ((ConsumerSingleObserver) payload).onError(e);
    }

    @Override
    public void dispose() {
        ((ConsumerSingleObserver) payload).dispose();
    }

    @Override
    public boolean isDisposed() {
        return ((ConsumerSingleObserver) payload).isDisposed();
    }

    /**
     * Cancelling a request handle is the same as disposing the wrapped observer.
     */
    @Override
    public void cancel() {
        dispose();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (T) throwable;
    }
}
