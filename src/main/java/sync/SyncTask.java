/*
 * Each subscription completes at once, on the subscribing thread, with the SyncSource instance
 * given to the constructor.
 */
package sync;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Hands its sync source to the subscriber.
 */
public final class SyncTask implements SingleOnSubscribe {
    public final SyncSource source;
    public final int kind;

    public SyncTask(SyncSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        emitter.onSuccess(source);
    }
}
