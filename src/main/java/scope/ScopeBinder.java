package scope;

import app.util.MultiHolder;

import com.uber.autodispose.ScopeProvider;

import observers.ObserverWrapper;

/**
 * Binds subscriptions to a scope: the holder's payload is the scope the observers use.
 */
public final class ScopeBinder {
    private ScopeBinder() {
    }

    public static MultiHolder autoDispose(ScopeProvider provider) {
        return new MultiHolder(new ObserverWrapper(provider), 0);
    }
}
