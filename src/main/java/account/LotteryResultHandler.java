package account;

import io.reactivex.functions.Function;

import lottery.LotteryManager;
import registry.LotteryDescHolder;

/**
 * Passes the lottery start answer on, and loads the lottery info again, as a draw may close it.
 */
public final class LotteryResultHandler implements Function<Object, Object> {
    public final LotteryDescHolder registry;

    public LotteryResultHandler(LotteryDescHolder registry) {
        this.registry = registry;
    }

    @Override
    public Object apply(Object result) {
        LotteryManager.getInstance().load();
        return result;
    }
}
