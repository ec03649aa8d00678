/*
 * Handles both pull gestures of the rebate detail list through the activity's loadRebateLogs. A
 * refresh passes null, and load-more passes the id of the last row shown as the cursor for the
 * next page.
 */
package uihelpers;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.RebateLogsBean;
import com.calvenia.vpn.ui.RebateDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Pull to refresh loads the first page of rebate logs; load-more the page after the last row.
 */
public class RefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final RebateDetailActivity activity;

    public RefreshListener(RebateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        activity.loadRebateLogs(null);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        List<RebateLogsBean.LogBean> rows = activity.adapter.getData();
        // With no rows yet, load-more sends null, which is the same request as a refresh; rows
        // ending with id 57 ask for the page after 57.
        activity.loadRebateLogs(rows.isEmpty() ? null : rows.get(rows.size() - 1).getId());
    }
}
