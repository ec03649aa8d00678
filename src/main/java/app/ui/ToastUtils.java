/*
 * Groups unrelated helpers behind one lazily created singleton: a ConcurrentHashMap factory, an
 * init hook, media data sources from a ParcelFileDescriptor, package signature lookup, a
 * one-segment Path builder, emoji-aware deletion around the cursor and toast display. Toast
 * requests from other threads are logged with a stack trace and reposted through ThreadUtils as
 * ToastTask objects. showToast fills ToastParams from Toaster's global strategy, interceptor and
 * style and schedules the toast 200 ms later on the strategy's handler, replacing any toast still
 * pending.
 */
package app.ui;

import app.core.ToastTask;
import app.dispatch.ToastDispatch;

import app.init.ToastInitializer;
import app.init.InitCallback;

import app.util.ThreadUtils;

import locator.ServiceLocator;
import logging.LogProvider;
import logging.Logger;
import report.ToastReporter;

import androidx.emoji2.text.EmojiSpan;

import com.hjq.toast.ToastLogInterceptor;
import com.hjq.toast.ToastParams;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.Toaster;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

public class ToastUtils implements gson.ObjectConstructor, ToastInitializer, glide.MediaInitializer, com.bumptech.glide.manager.f_2 {
    public static ToastUtils instance;

    /**
     * Created on the first call and returned on every later one.
     */
    public static ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty map.
        return new ConcurrentHashMap();
    }

    @Override
    public void init(InitCallback initCallback) {
        // The located reporter is not kept; the callback is told only after record returns, so an
        // exception there skips it.
        ServiceLocator.get(ToastReporter.class);
        ToastReporter.record(null);
        initCallback.onInit(null, null);
    }

    @Override
    public void a(Activity activity) {
    }

    public void postToast(final CharSequence charSequence) {
        // On the main looper the toast shows at once; elsewhere a warning with a Throwable
        // carrying the caller's stack is logged and the text is posted as a ToastTask with code
        // 14.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(charSequence);
            return;
        }
        ((Logger) ServiceLocator.get(LogProvider.class)).warn("com.calvenia.uikit.manager.ToastManager", "toast not main thread", new Throwable());
        ThreadUtils.post(new ToastTask(14, this, charSequence));
    }

    public void postToastText(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(text);
            return;
        }
        // Same routing as postToast, but logs through android.util.Log instead of the located
        // logger and uses task code 15.
        Log.w("com.calvenia.uikit.manager.ToastManager", "toast not main thread", new Throwable());
        ThreadUtils.post(new ToastTask(15, this, text));
    }

    /**
     * Throws IllegalStateException when Toaster.application is null, even for empty text. Null or empty text
     * is then dropped silently.
     */
    public static void showToast(CharSequence charSequence) {
        ToastParams params = new ToastParams();
        params.text = charSequence;
        int shortDuration = 0;
        // Duration 0 selects a short toast.
        params.duration = 0;
        if (Toaster.application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (charSequence != null && charSequence.length() != 0) {
            // Unset per-call settings fall back to Toaster's globals; the log interceptor is
            // created once and stored back in Toaster.interceptor for later calls.
            if (params.strategy == null) {
                params.strategy = Toaster.strategy;
            }
            if (params.interceptor == null) {
                if (Toaster.interceptor == null) {
                    Toaster.interceptor = new ToastLogInterceptor();
                }
                params.interceptor = Toaster.interceptor;
            }
            if (params.style == null) {
                params.style = Toaster.style;
            }
            CharSequence text = (CharSequence) params.text;
            // The debuggable check is made once and cached in Toaster.debugMode.
            if (Toaster.debugMode == null) {
                Context context = Toaster.application;
                if (context == null) {
                    throw new IllegalStateException("Toaster has not been initialized");
                }
                Toaster.debugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }
            if (Toaster.debugMode) {
                // log the toast text with the first concrete caller outside the toast classes
                for (StackTraceElement element : new Throwable().getStackTrace()) {
                    int lineNumber = element.getLineNumber();
                    // Frames without a positive line number, such as native frames, are skipped.
                    if (lineNumber > 0) {
                        String className = element.getClassName();
                        try {
                            Class<ToastLogInterceptor> interceptorClass = ToastLogInterceptor.class;
                            Class callerClass = Class.forName(className);
                            if (!interceptorClass.isAssignableFrom(callerClass) && !Toaster.class.equals(callerClass)
                                    && !ToastUtils.class.equals(callerClass)
                                    && !callerClass.isInterface() && !Modifier.isAbstract(callerClass.getModifiers())) {
                                // Output reads like "(MainActivity.java:42) Saved", naming the
                                // caller's file and line before the text.
                                Log.i("Toaster", "(" + element.getFileName() + ":" + lineNumber + ") " + text.toString());
                                break;
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (params.duration == -1) {
                params.duration = ((CharSequence) params.text).length() > 20 ? 1 : shortDuration;
            }
            ToastStrategy strategy = (ToastStrategy) params.strategy;
            Handler handler = ToastStrategy.HANDLER;
            Object token = strategy.messageToken;
            // Clearing callbacks under the strategy's token first drops any toast still waiting,
            // so of rapid calls only the last one shows.
            handler.removeCallbacksAndMessages(token);
            // Scheduled on the uptime clock, e.g. uptime 10,000 ms posts at 10,200 ms; another
            // call before then replaces it.
            long uptime = SystemClock.uptimeMillis() + 200;
            handler.postAtTime(new ToastDispatch(strategy, params, 3, false), token, uptime);
        }
    }

    public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // An unknown package throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        // source must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public void initializeExtractor(MediaExtractor mediaExtractor, Object source) throws IOException {
        // source must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    /**
     * Builds an open Path of a single straight segment, e.g. from (0,0) to (10,5).
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Deletes text around a collapsed cursor, widened to cover whole EmojiSpans, and returns true
     * only when such a span lay in range and text was deleted. With deleteEntireEmoji, before and
     * after count code points; otherwise they count chars. Null input, negative counts, no or
     * non-empty selection, a split surrogate pair or no EmojiSpan in range all return false with
     * the text unchanged.
     */
    public static boolean deleteEmojiAround(InputConnection ic, Editable editable, int before, int after, boolean deleteEntireEmoji) {
        if (editable == null || ic == null || before < 0 || after < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);

        // Only a caret is handled: -1 means no selection, and start != end a range selection.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false;

        int start;
        int end;
        if (deleteEntireEmoji) {
            // walk back over `before` code points; -1 marks a broken surrogate pair
            int beforeLeft = Math.max(before, 0);
            start = -1;
            if (selectionStart >= 0 && editable.length() >= selectionStart && beforeLeft >= 0) {
                start = selectionStart;
                boolean pendingLowSurrogate = false;
                // Example: text "a😀" (a, high, low) with the cursor at 3 and before 1: index 2 is
                // a low surrogate, so a pair is pending; index 1 is its high half, so the count
                // drops to 0 and start is 1.
                while (beforeLeft != 0) {
                    if (--start < 0) {
                        // Running past the text's start ends at 0, unless a low surrogate is still
                        // waiting for its high half.
                        start = pendingLowSurrogate ? -1 : 0;
                        break;
                    }
                    char ch = editable.charAt(start);
                    if (pendingLowSurrogate) {
                        if (!Character.isHighSurrogate(ch)) {
                            start = -1;
                            break;
                        }
                        beforeLeft--;
                        pendingLowSurrogate = false;
                    } else if (!Character.isSurrogate(ch)) {
                        beforeLeft--;
                    } else if (Character.isHighSurrogate(ch)) {
                        start = -1;
                        break;
                    } else {
                        pendingLowSurrogate = true;
                    }
                }
            }

            // walk forward over `after` code points; -1 marks a broken surrogate pair
            int afterLeft = Math.max(after, 0);
            end = -1;
            if (selectionEnd >= 0 && editable.length() >= selectionEnd && afterLeft >= 0) {
                end = selectionEnd;
                boolean pendingHighSurrogate = false;
                // Example: cursor 0 in "😀b" with after 2: the high surrogate at 0 sets pending and
                // end 1; the low at 1 completes the pair, end 2; b counts, end 3.
                while (afterLeft != 0) {
                    // Reaching the text's end with counts left still succeeds, unless a high
                    // surrogate is waiting for its low half.
                    if (end >= editable.length()) {
                        if (pendingHighSurrogate) {
                            end = -1;
                        }
                        break;
                    }
                    char ch = editable.charAt(end);
                    if (pendingHighSurrogate) {
                        if (!Character.isLowSurrogate(ch)) {
                            end = -1;
                            break;
                        }
                        afterLeft--;
                        end++;
                        pendingHighSurrogate = false;
                    } else if (!Character.isSurrogate(ch)) {
                        afterLeft--;
                        end++;
                    } else if (Character.isLowSurrogate(ch)) {
                        end = -1;
                        break;
                    } else {
                        end++;
                        pendingHighSurrogate = true;
                    }
                }
            }

            if (start == -1 || end == -1) return false;
        } else {
            // Char counts are clamped to the text, e.g. cursor 5 with before 10 gives start 0.
            start = Math.max(selectionStart - before, 0);
            end = Math.min(selectionEnd + after, editable.length());
        }

        // getSpans finds spans overlapping the range; the loop then widens it to each span's full
        // extent, e.g. range 3..4 with a span at 2..6 deletes 2..6.
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        if (spans == null || spans.length <= 0) return false;

        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }

        // Clamping keeps the delete inside the current text.
        int safeStart = Math.max(start, 0);
        int safeEnd = Math.min(end, editable.length());
        // The batch edit makes the editor see the deletion as one change.
        ic.beginBatchEdit();
        editable.delete(safeStart, safeEnd);
        ic.endBatchEdit();
        return true;
    }
}
