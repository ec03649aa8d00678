/*
 * Runs one of several deferred actions chosen by kind, carrying up to three objects whose roles
 * differ by case: notifying EventHub listeners of a message, recording a link and destroying a
 * WebView, delivering a Retrofit response or failure to its callback, starting emoji font loading
 * on an executor, ending a view transition, or removing a pending callback and an observer before
 * signalling success. Each case casts owner, extra and payload to the types it expects, so a
 * mismatched kind fails with ClassCastException.
 */
package app.core;

import retrofit2.Response;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import kotlin.jvm.internal.Ref;

import androidx.fragment.app.e0_2;

import callbacks.PendingCallback;
import observers.ListenerRegistry;
import registry.CallbackRegistry;
import registry.RegistryObserver;
import navigation.Navigator;
import util.StringUtils;
import web.WebHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * Arguments come in the order owner, extra, payload, kind, which differs from the field order;
     * the WebHolder constructor below places its values into these slots with kind 1.
     */
    public TaskRunnable(Object owner, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    public TaskRunnable(WebHolder owner, String payload, WebView extra) {
        this(owner, extra, payload, 1);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                EventHub hub = (EventHub) owner;
                RequestBuilder request = (RequestBuilder) extra;
                String message = (String) payload;
                // Iterates a copy, so listeners may add or remove themselves during onMessage.
                for (ConfigListener listener : new ArrayList<>(hub.listeners)) {
                    listener.onMessage(request, message);
                }
            }
            case 1 -> {
                String link = (String) payload;
                // The link is recorded first; the WebView is then stopped, its history cleared and
                // the view destroyed last, after which it must not be used.
                Navigator.getInstance().recordVisit(link);
                WebView webView = (WebView) extra;
                webView.stopLoading();
                webView.clearHistory();
                StringUtils.release(webView);
                webView.destroy();
            }
            case 2 -> {
                http.ExecutorCallbackCall call = (http.ExecutorCallbackCall) ((http.ExecutorCallbackWrapper) owner).call;
                // Cancellation is checked when this runs, so a call canceled after its response
                // arrived still reports failure with an IOException whose message is Canceled.
                boolean canceled = call.delegate.isCanceled();
                retrofit2.Callback callback = (retrofit2.Callback) extra;
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, (Response) payload);
                }
            }
            case 3 -> {
                http.ExecutorCallbackCall call = (http.ExecutorCallbackCall) ((http.ExecutorCallbackWrapper) owner).call;
                ((retrofit2.Callback) extra).onFailure(call, (Throwable) payload);
            }
            case 4 -> {
                emoji.DefaultConfigLoader config = (emoji.DefaultConfigLoader) owner;
                com.bumptech.glide.c_2 result = (com.bumptech.glide.c_2) extra;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) payload;
                // A missing provider or any failure sends the error to the result callback and
                // shuts the executor down; on success the executor stays running and is stored
                // under the lock on loader.d before loading starts.
                try {
                    androidx.emoji2.text.r_2 provider = emoji.DefaultEmojiCompatConfig.create(config.context);
                    if (provider == null)
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) provider.a;
                    synchronized (loader.d) {
                        loader.f = executor;
                    }
                    provider.a.b(new androidx.emoji2.text.l_2(result, executor));
                } catch (Throwable t) {
                    result.R(t);
                    executor.shutdown();
                }
            }
            case 5 -> {
                ViewGroup group = (ViewGroup) owner;
                View view = (View) extra;
                // The view transition is ended before the fragment-side call below.
                group.endViewTransition(view);
                androidx.fragment.app.e_2 fragment = (androidx.fragment.app.e_2) payload;
                ((e0_2) fragment.c.b).c(fragment);
            }
            default -> {
                // Both references must be set before this runs; otherwise requireNonNull throws
                // NullPointerException and the emitter is never signalled.
                Object callbackRef = ((Ref.ObjectRef) owner).element;
                Objects.requireNonNull(callbackRef);
                CallbackRegistry.callbacks.remove((PendingCallback) callbackRef);
                ListenerRegistry observers = CallbackRegistry.observers;
                Object observerRef = ((Ref.ObjectRef) extra).element;
                Objects.requireNonNull(observerRef);
                ((ArrayList) observers.items).remove((RegistryObserver) observerRef);
                ((io.reactivex.SingleEmitter) payload).onSuccess(Boolean.TRUE);
            }
        }
    }
}
