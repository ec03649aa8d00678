package events;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.DescBean;

/**
 * The lottery info was loaded; lotteryInfo may be null.
 */
public class LotteryInfoChangedEvent {
    public final DescBean lotteryInfo;

    public LotteryInfoChangedEvent(DescBean lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }
}
