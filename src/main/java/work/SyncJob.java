/*
 * Wraps a SyncSource as an RxJava Single source: every subscription succeeds at once with the same
 * stored instance, and there is no error path.
 */
package work;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import sync.SyncSource;

/**
 * Hands its sync source to the subscriber.
 */
public final class SyncJob implements SingleOnSubscribe {
    public final SyncSource source;
    public final int kind;

    public SyncJob(SyncSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        emitter.onSuccess(source);
    }
}
