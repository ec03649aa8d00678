package app.dispatch;

import com.calvenia.vpn.ui.BalanceDetailActivity;

import io.reactivex.functions.Action;

/**
 * Runs when a page request of a log list ends, with or without success; kind 12 (balance logs)
 * stops the refresh and load-more indicators.
 */
public class LoadLogsAction implements Action {
    public final Object target;
    public final int kind;

    public LoadLogsAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                BalanceDetailActivity activity = (BalanceDetailActivity) target;
                activity.refreshLayout.finishRefresh();
                activity.refreshLayout.finishLoadMore();
                return;
            }
            case 15: {
                com.calvenia.vpn.ui.TrafficActivity activity = (com.calvenia.vpn.ui.TrafficActivity) target;
                activity.refreshLayout.finishRefresh();
                activity.refreshLayout.finishLoadMore();
                return;
            }
            default:
                return;
        }
    }
}
