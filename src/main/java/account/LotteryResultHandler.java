package account;

import io.reactivex.functions.Function;

import lottery.LotteryManager;
import registry.LotteryDescHolder;

/**
 * Passes the lottery start answer on, and loads the lottery info again, as a draw may close it.
 */
public final class LotteryResultHandler implements Function<Object, Object> {
    public final LotteryDescHolder descHolder;

    public LotteryResultHandler(LotteryDescHolder descHolder) {
        this.descHolder = descHolder;
    }

    @Override
    public Object apply(Object result) {
        LotteryManager.getInstance().load();
        return result;
    }
}
