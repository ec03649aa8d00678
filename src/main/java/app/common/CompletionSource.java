package app.common;

import io.reactivex.CompletableSource;

/**
 * A scope a subscription is bound to; it ends when its Completable completes.
 */
public interface CompletionSource {
    CompletableSource requestScope() throws Exception;
}
