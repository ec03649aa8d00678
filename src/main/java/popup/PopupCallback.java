package popup;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Ends a pop-up load: its holder leaves the registry whether the load worked or not.
 */
public class PopupCallback implements SingleObserver<Object> {
    public final int kind;
    public final PopupRegistry registry;
    public final PopupHolder holder;

    public PopupCallback(int kind, PopupRegistry registry, PopupHolder holder) {
        this.kind = kind;
        this.registry = registry;
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        registry.holders.remove(holder);
    }

    @Override
    public void onError(Throwable e) {
        registry.holders.remove(holder);
    }
}
