package account;

import java.util.concurrent.Callable;

import lottery.LotteryManager;
import navigation.Navigator;

/**
 * The renew tap: opens the shop, and loads the lottery info again when force is set.
 */
public final class LotteryRequest implements Callable<Object> {
    public final LotteryManager manager;
    public final boolean force;

    public LotteryRequest(LotteryManager manager, boolean force) {
        this.manager = manager;
        this.force = force;
    }

    @Override
    public Object call() {
        if (force) {
            manager.load();
        }
        Navigator.getInstance().openShop();
        return Boolean.TRUE;
    }
}
