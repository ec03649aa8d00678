package callbacks;

import com.calvenia.vpn.ui.RebateDetailActivity;

import io.reactivex.functions.Action;

/**
 * Runs when a page request of the rebate log list ends, with or without success (kind 14):
 * the refresh and load-more indicators stop.
 */
public class RebateLoadEndAction implements Action {
    public final RebateDetailActivity activity;
    public final int kind;

    public RebateLoadEndAction(RebateDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }
}
