/*
 * Drives paging of the traffic log. Pull to refresh passes null so the activity loads from the
 * start. Load more passes the id of the last log the adapter holds, as the point to continue from.
 */
package screens;

import androidx.annotation.NonNull;

import com.calvenia.datacenter.http.modules.base.user.traffic.beans.LogsBean;
import com.calvenia.vpn.ui.TrafficActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/** Pull to refresh loads the first page of traffic logs; load more the page after the last shown log. */
public final class TrafficRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final TrafficActivity activity;

    public TrafficRefreshListener(TrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        activity.loadLogs(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        List<LogsBean.LogBean> items = activity.logAdapter.getData();
        // With an empty list this also passes null, so load more with no rows acts like a refresh.
        activity.loadLogs(items.isEmpty() ? null : items.get(items.size() - 1).getId());
    }
}
