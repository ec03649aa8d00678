package lottery;

import com.calvenia.datacenter.http.modules.base.hall.activity.lottery.beans.DescBean;

import events.LotteryInfoChangedEvent;
import managers.EventBusWrapper;
import network.ApiRequest;

/**
 * The lottery: its description and whether it is open.
 */
public final class LotteryManager {
    private static LotteryManager instance;
    /** The last loaded description, null before the first load. */
    public volatile DescBean desc;

    public static synchronized LotteryManager getInstance() {
        if (instance == null) {
            instance = new LotteryManager();
        }
        return instance;
    }

    /** Loads the description; the result is posted as LotteryInfoChangedEvent. */
    public void load() {
        new ApiRequest("/api/hall/activity/lottery/desc").asType(DescBean.class).single
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> setDesc((DescBean) result), error -> { });
    }

    public void setDesc(DescBean desc) {
        this.desc = desc;
        EventBusWrapper.getInstance().getEventBus().post(new LotteryInfoChangedEvent(desc));
    }
}
