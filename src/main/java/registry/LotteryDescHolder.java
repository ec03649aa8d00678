package registry;

import lottery.LotteryManager;

/**
 * Where the lottery dialogs read the lottery description from: value is the current DescBean.
 */
public final class LotteryDescHolder {
    private static final LotteryDescHolder INSTANCE = new LotteryDescHolder();
    public Object value;

    public static LotteryDescHolder getInstance() {
        INSTANCE.value = LotteryManager.getInstance().desc;
        return INSTANCE;
    }
}
