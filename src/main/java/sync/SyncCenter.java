package sync;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Runs settings changes on the main thread while a scope lasts. As a Consumer it ignores its
 * value (the empty success callback of a chain).
 */
public class SyncCenter implements Consumer<Object> {
    private static final SyncCenter INSTANCE = new SyncCenter();

    public static SyncCenter getInstance() {
        return INSTANCE;
    }

    /** Hands TRUE to the consumer on the main thread unless the scope has ended. */
    public static void runScoped(ScopeProvider provider, Object consumer) {
        Consumer onValue = consumer instanceof Consumer ? (Consumer) consumer
                : value -> ((androidx.core.util.Consumer) consumer).accept(value);
        Single.just(Boolean.TRUE)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(provider))
                .subscribe(onValue, Functions.ON_ERROR_MISSING);
    }

    @Override
    public void accept(Object value) {
    }
}
