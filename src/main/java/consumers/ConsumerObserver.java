/*
 * Forwards a stream's events to the delegate until the observer's scope ends. onSubscribe hands
 * the upstream to the delegate, then subscribes to the scope's Completable. The ended flag ensures
 * at most one terminal path wins: scope end, error or completion.
 */
package consumers;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import observers.ObserverWrapper;

import operators.DisposableObserver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passes events on to the observer until the scope ends; then the subscription is disposed and
 * nothing more is delivered.
 */
public class ConsumerObserver implements Observer {
    public final ObserverWrapper scope;
    public final DisposableObserver delegate;
    private final AtomicBoolean ended = new AtomicBoolean();
    private Disposable upstream;
    private Disposable scopeDisposable;

    public ConsumerObserver(ObserverWrapper scope, DisposableObserver delegate) {
        this.scope = scope;
        this.delegate = delegate;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        delegate.onSubscribe(d);
        try {
            // When the scope completes, the upstream is disposed and the delegate gets no terminal
            // event.
            scopeDisposable = Completable.wrap(scope.requestScope()).subscribe(this::endScope, error -> {
                endScope();
                onError(error);
            });
        } catch (Exception outside) {
            // If requesting the scope throws, the stream is cut at once and the delegate gets that
            // exception.
            endScope();
            delegate.onError(outside);
        }
    }

    private void endScope() {
        // The compareAndSet runs the disposal only once, even if the scope and the stream end at
        // the same time.
        if (ended.compareAndSet(false, true)) {
            upstream.dispose();
        }
    }

    @Override
    public void onNext(Object value) {
        if (!ended.get()) {
            delegate.onNext(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        // The first terminal event wins. It disposes the scope subscription so scope end cannot
        // fire later. Later errors go to RxJavaPlugins instead of being lost silently.
        if (ended.compareAndSet(false, true)) {
            disposeScope();
            delegate.onError(error);
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (ended.compareAndSet(false, true)) {
            disposeScope();
            delegate.onComplete();
        }
    }

    private void disposeScope() {
        if (scopeDisposable != null) {
            scopeDisposable.dispose();
        }
    }
}
