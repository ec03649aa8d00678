package core;

import java.util.LinkedList;

import io.reactivex.disposables.Disposable;

/**
 * The subscription of one bridged stream: set once subscribed, disposed when its emitter is
 * cancelled. instances holds every control made, for the bridges still running.
 */
public final class SubscriptionControl {
    public static final LinkedList<SubscriptionControl> instances = new LinkedList<>();

    public volatile Disposable disposable;
    public volatile boolean cancelled;

    public void set(Disposable disposable) {
        this.disposable = disposable;
        if (cancelled) {
            disposable.dispose();
        }
    }

    public void cancel() {
        cancelled = true;
        Disposable d = disposable;
        if (d != null) {
            d.dispose();
        }
        synchronized (instances) {
            instances.remove(this);
        }
    }
}
