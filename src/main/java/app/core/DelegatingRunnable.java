/*
 * Runs one of many small deferred actions, picked by the kind code given with its target at
 * construction. Each case casts target to the type that case expects, so a kind paired with the
 * wrong target fails with ClassCastException when run. Cases notify EventHub listeners that work
 * is finished, complete or fail credential callbacks, request layouts, load emoji font metadata,
 * dispatch lifecycle pause and stop events, continue side sheet settling, update text field end
 * icons, show the soft keyboard, dismiss popups and dialogs, and trigger refresh or execute calls.
 * Any kind outside 0 to 22, negatives included, falls into the default case.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.fragment.app.T_2;
import androidx.fragment.app.b0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import common.AppContext;
import dialog.NoticeDialog;
import popup.AppPopup;
import streams.StreamTasks;
import tasks.DeferredAction;
import util.Helpers;
import workers.BackgroundWorker;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class DelegatingRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * kind has to match the target's type: for example, kind 0 expects an EventHub and kind 17
     * expects a View.
     */
    public DelegatingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                EventHub hub = (EventHub) target;
                // Iterates a copy, so a listener may add or remove itself from hub.listeners
                // inside onFinished without a ConcurrentModificationException.
                for (ConfigListener listener : new ArrayList<>(hub.listeners)) {
                    listener.onFinished();
                }

            }
            // Completes the callback with a null result.
            case 1 -> ((CredentialManagerCallback) target).onResult(null);
            // Kinds 2 and 3 send the same selector-launch error to the callback of a get
            // controller or a create controller.
            case 2 -> ((CredentialManagerCallback) ((credentials.GetCredentialController) target).getCallback()).onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
            case 3 -> ((CredentialManagerCallback) ((credentials.CreateCredentialController) target).getCallback()).onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
            case 4 -> ((CarouselLayoutManager) target).requestLayout();
            case 5 -> ((N4.i_2) target).b.b();
            case 6 -> {
                androidx.activity.k_2 helper = (androidx.activity.k_2) target;
                // The pending runnable is cleared after it runs, so running this case again does
                // nothing.
                Runnable pending = helper.b;
                if (pending != null) {
                    pending.run();
                    helper.b = null;
                }
            }
            case 7 -> androidx.activity.p_2.a((androidx.activity.p_2) target);
            case 8 -> {
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) target;
                // Returns early when loader.h is null, reading it under the same lock on loader.d
                // that the later updates use.
                synchronized (loader.d) {
                    if (loader.h == null) return;
                }
                try {
                    FontsContractCompat.FontInfo font = loader.d();
                    int result = font.getResultCode();
                    if (result == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result code ends the load; the throw is caught below and
                    // reported to the callback.
                    if (result != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
                    }

                    components.MetadataContainer metadata;
                    try {
                        // Each beginSection is paired with an endSection in a finally, so the
                        // nested trace sections stay balanced even when building the typeface or
                        // the metadata throws.
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = FontsContractCompat.buildTypeface(loader.a, null,
                                new FontsContractCompat.FontInfo[]{font});
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.a, null, font.getUri());
                        // A failed memory map or a failed typeface build ends the load with an
                        // error sent to the callback.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new components.MetadataContainer(typeface, auth.BaseRegisterBean.readMetadataList(buffer));
                        } finally {
                            TraceCompat.endSection();
                        }
                    } finally {
                        TraceCompat.endSection();
                    }
                    // The callback is read again under the lock rather than reused from the first
                    // check; if it is null by now, the metadata is dropped.
                    synchronized (loader.d) {
                        com.bumptech.glide.c_2 callback = loader.h;
                        if (callback != null) callback.S(metadata);
                    }
                    loader.a();
                } catch (Throwable t) {
                    // Failures from any step above, including the result-code and file checks, go
                    // to the callback's R method, and loader.a() still runs afterwards, as on
                    // success.
                    synchronized (loader.d) {
                        com.bumptech.glide.c_2 callback = loader.h;
                        if (callback != null) callback.R(t);
                    }
                    loader.a();
                }
            }
            case 9 -> {
                androidx.fragment.app.z_2 fragment = (androidx.fragment.app.z_2) target;
                b0_2 fragmentManager = fragment.P;
                Bundle bundle = fragment.d_2;
                fragmentManager.e.l(bundle);
                // Cleared after being passed on, so a later run of this case passes null.
                fragment.d_2 = null;
            }
            case 10 -> {
                Iterator iterator = ((T_2) target).n.iterator();
                if (iterator.hasNext()) {
                    Helpers.consume(iterator.next());
                    throw null;
                }
            }
            case 11 -> {
                androidx.lifecycle.F_2 owner = (androidx.lifecycle.F_2) target;
                int startedCount = owner.b;
                androidx.lifecycle.u_2 registry = owner.f;
                // With b at zero, ON_PAUSE is dispatched and c is set; ON_STOP then follows only
                // if a is also zero and c is set, and d records that it was sent.
                if (startedCount == 0) {
                    owner.c = true;
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    owner.d = true;
                }
            }
            case 12 -> {
                sidesheet.StateSettlingTracker animator = (sidesheet.StateSettlingTracker) target;
                // The posted flag is cleared before either branch below runs.
                animator.continueSettlingRunnablePosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) animator.behavior;
                customview.ViewDragHelper drag = behavior.viewDragHelper;
                // While drag.continueSettling() is true, animator.continueSettlingToState is called again
                // with the same value. Otherwise behavior.setStateInternal runs only when state equals 2.
                if (drag != null && drag.continueSettling()) {
                    animator.continueSettlingToState(animator.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(animator.targetState);
                }
            }
            case 13 -> ((com.google.android.material.timepicker.e_2) target).f();
            case 14 -> ((textfield.ClearTextEndIconDelegate) target).animateIcon(true);
            case 15 -> {
                textfield.DropdownEndIconDelegate helper = (textfield.DropdownEndIconDelegate) target;
                boolean showingPopup = helper.autoCompleteTextView.isPopupShowing();
                // The end icon's checked state mirrors whether the dropdown popup is open at this
                // moment.
                helper.setEndIconChecked(showingPopup);
                // dropdownPopupDirty stores the popup state that was just applied.
                helper.dropdownPopupDirty = showingPopup;
            }
            case 16 -> ((TextInputLayout) target).getEditText().requestLayout();
            case 17 -> {
                // The manager comes from the application context rather than from the view; a null
                // service skips the request.
                InputMethodManager manager = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    // Flag 0 asks for the keyboard with no extra show options.
                    manager.showSoftInput((View) target, 0);
                }
            }
            case 18 -> ((AppPopup) target).dismiss();
            case 19 -> ((NoticeDialog) target).dismiss();
            case 20 -> ((DeferredAction) target).execute();
            case 21 -> StreamTasks.process((InputStream) target);
            case 22 -> ((BackgroundWorker) target).refresh();
            default -> {
                // Reached by every kind not listed above, negatives included; a is set to false
                // before c is called.
                com.tencent.bugly.proguard.F_2 task = (com.tencent.bugly.proguard.F_2) target;
                task.a = false;
                task.c();
            }
        }
    }
}
