package hall;

import lottery.LotteryManager;
import store.ConfigManager;

/**
 * The lottery info (a DescBean) as it is now; loaded on first use.
 */
public final class LotteryInfoStore {
    public static ConfigManager.Holder getDescHolder() {
        LotteryManager manager = LotteryManager.getInstance();
        // The first read starts the load; the result comes as a LotteryInfoChangedEvent.
        if (manager.desc == null) {
            manager.load();
        }
        return new ConfigManager.Holder(manager.desc);
    }
}
