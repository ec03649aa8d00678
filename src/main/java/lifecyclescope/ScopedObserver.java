/*
 * Relays one Single result or error to the delegate unless the Completion scope finishes first.
 * Two atomic slots hold the upstream and scope subscriptions. The first terminal event marks its
 * own slot disposed and disposes the other, so the delegate gets at most one signal. onSubscribe
 * wires things in order: delegate, then scope, then upstream.
 */
package lifecyclescope;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.concurrent.atomic.AtomicReference;

import sources.Completion;

/**
 * Passes a single result on to the delegate until the scope ends; at the end of the scope the
 * upstream is disposed and nothing more reaches the delegate.
 */
public class ScopedObserver<T> implements SingleObserver<T>, Disposable {
    public final Completion scope;
    public final SingleObserver<? super T> delegate;
    /**
     * Upstream slot; once it holds DISPOSED the whole observer counts as finished, which is all
     * isDisposed reads.
     */
    private final AtomicReference<Disposable> mainDisposable = new AtomicReference<>();
    private final AtomicReference<Disposable> scopeDisposable = new AtomicReference<>();

    public ScopedObserver(Completion scope, SingleObserver<? super T> delegate) {
        this.scope = scope;
        this.delegate = delegate;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Scope completion ends things silently by disposing the upstream, and the delegate hears
        // nothing; a scope error is passed on as this observer's error.
        DisposableCompletableObserver scopeObserver = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                scopeDisposable.lazySet(DisposableHelper.DISPOSED);
                DisposableHelper.dispose(mainDisposable);
            }

            @Override
            public void onError(Throwable e) {
                scopeDisposable.lazySet(DisposableHelper.DISPOSED);
                ScopedObserver.this.onError(e);
            }
        };
        if (DisposableHelper.setOnce(scopeDisposable, scopeObserver)) {
            delegate.onSubscribe(this);
            scope.subscribe(scopeObserver);
            // If the scope already completed, this slot is DISPOSED, so setOnce disposes d at
            // once.
            DisposableHelper.setOnce(mainDisposable, d);
        }
    }

    @Override
    public void onSuccess(T value) {
        // Marking the upstream slot first makes later onError calls skip the delegate.
        if (!isDisposed()) {
            mainDisposable.lazySet(DisposableHelper.DISPOSED);
            DisposableHelper.dispose(scopeDisposable);
            delegate.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            mainDisposable.lazySet(DisposableHelper.DISPOSED);
            DisposableHelper.dispose(scopeDisposable);
            delegate.onError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(scopeDisposable);
        DisposableHelper.dispose(mainDisposable);
    }

    @Override
    public boolean isDisposed() {
        return mainDisposable.get() == DisposableHelper.DISPOSED;
    }
}
