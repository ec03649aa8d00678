/*
 * Subscribes a stream inside a lifetime scope and delivers its result or error on the main thread.
 * The scope object may take one of two forms, and the other constructor fields are only stored.
 */
package chain;

import app.util.MultiHolder;
import dispose.ScopeConverter;
import observers.ScopedObserver;
import operators.DisposableObserver;
import reactive.ScopeSource;

/**
 * kind 22: subscribes a stream within a scope, with a success and an error consumer that are called
 * on the main thread.
 */
public class TaskChain {
    public final int kind;
    public final Object scope;
    public final core.Stream source;

    public TaskChain(int kind, Object scope, core.Stream source) {
        this.kind = kind;
        this.scope = scope;
        this.source = source;
    }

    public void subscribe(Object onSuccess, Object onError) {
        // The scope must be either a ScopeConverter, which gives its scope, or a MultiHolder,
        // which gives its payload; any other type fails the cast.
        Object holder = scope instanceof ScopeConverter ? ((ScopeConverter) scope).scope
                                                         : ((MultiHolder) scope).payload;
        // observeOn moves both callbacks to the main thread, and the ScopedObserver ties the
        // subscription to the scope.
        new core.Stream(source.single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())).subscribe(new ScopedObserver((ScopeSource) holder, new DisposableObserver(functions.Callbacks.wrap(onSuccess), functions.Callbacks.wrap(onError))));
    }

    /**
     * Identical to subscribe.
     */
    public void execute(Object onSuccess, Object onError) {
        subscribe(onSuccess, onError);
    }
}
