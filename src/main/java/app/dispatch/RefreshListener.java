/*
 * Turns pull-to-refresh and load-more gestures into calls to the balance screen's loadLogs,
 * passing a cursor that marks where the requested page starts.
 */
package app.dispatch;

import com.calvenia.datacenter.http.modules.base.user.account.beans.LogsBean;
import com.calvenia.vpn.ui.BalanceDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Pull to refresh loads the first page of balance logs; load-more the page after the last row.
 */
public class RefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final BalanceDetailActivity activity;

    public RefreshListener(BalanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        activity.loadLogs(null);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        List<LogsBean.LogBean> rows = activity.logAdapter.getData();
        // The cursor is the id of the last row shown, so rows with ids 5, 4 and 3 ask for the page
        // after 3. An empty list passes null, the same call a refresh makes.
        activity.loadLogs(rows.isEmpty() ? null : rows.get(rows.size() - 1).getId());
    }
}
