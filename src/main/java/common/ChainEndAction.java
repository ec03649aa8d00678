package common;

import io.reactivex.functions.Action;

/**
 * End action of a chain; kind 0 ends the loading started when the chain was subscribed.
 */
public final class ChainEndAction implements Action {
    public final int kind;

    public ChainEndAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        new functions.EndLoadingAction(kind).run();
    }
}
