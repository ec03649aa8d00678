package registry;

import lottery.LotteryManager;

/**
 * Where the lottery dialogs read the lottery description from: value is the current DescBean.
 */
public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    public Object value;

    public static ListenerRegistry getInstance() {
        INSTANCE.value = LotteryManager.getInstance().desc;
        return INSTANCE;
    }
}
