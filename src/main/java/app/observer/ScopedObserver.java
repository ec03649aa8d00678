/*
 * Couples a Single's observer to a CompletionSource scope. The upstream disposable and the scope
 * subscription share one CompositeDisposable, so whichever side ends first disposes both.
 */
package app.observer;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import app.common.CompletionSource;

/**
 * Passes a chain's result on to its observer until the scope ends; when the scope ends first, the
 * chain is disposed and the observer hears nothing.
 */
public class ScopedObserver implements SingleObserver<Object>, Disposable {
    public final CompletionSource scope;
    public final SingleObserver observer;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ScopedObserver(CompletionSource scope, SingleObserver observer) {
        this.scope = scope;
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Added before the scope is requested, so the dispose in the catch also cancels the
        // upstream.
        disposables.add(d);
        try {
            // Scope completion disposes everything; a scope error goes to RxJavaPlugins, not to
            // the observer.
            disposables.add(Completable.wrap(scope.requestScope()).subscribe(this::dispose, RxJavaPlugins::onError));
        } catch (Exception e) {
            // If requestScope throws, the chain is disposed and the observer receives that error.
            dispose();
            observer.onError(e);
            return;
        }
        observer.onSubscribe(this);
    }

    @Override
    public void onSuccess(Object value) {
        // The disposed check allows at most one terminal call and none once the scope has ended.
        if (!isDisposed()) {
            dispose();
            observer.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            dispose();
            observer.onError(e);
        }
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
