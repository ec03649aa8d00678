package sources;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * The end of a scope as a Completable: it completes when the scope ends (for a lifecycle scope,
 * at the chosen event) and fails when the scope has ended already.
 */
public class Completion extends Completable {
    public final ScopeProvider provider;

    public Completion(ScopeProvider provider) {
        this.provider = provider;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable scope;
        try {
            scope = Completable.wrap(provider.requestScope());
        } catch (Exception e) {
            scope = Completable.error(e);
        }
        scope.subscribe(observer);
    }
}
