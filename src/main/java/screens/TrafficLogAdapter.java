/*
 * Binds each traffic log entry to a log_item row: upload after an up arrow and download after a
 * down arrow, both formatted by TrafficFormatter, and the creation time. The adapter starts with
 * no data, and rows arrive later through the list library's data calls.
 */
package screens;

import com.calvenia.datacenter.http.modules.base.user.traffic.beans.LogsBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.TrafficActivity;
import com.calvenia.vpn.util.TrafficFormatter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The rows of the traffic log list: upload, download and time. items is the shown rows. */
public final class TrafficLogAdapter extends BaseQuickAdapter<LogsBean.LogBean, BaseViewHolder> {
    public final TrafficActivity activity;
    public final List<LogsBean.LogBean> items;

    public TrafficLogAdapter(TrafficActivity activity) {
        super(R.layout.log_item, null);
        this.activity = activity;
        // Captured once, after super has run; it stays the list object that getData returned at
        // construction.
        items = getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, LogsBean.LogBean item) {
        holder.setText(R.id.log_remark, "\u2191 " + TrafficFormatter.format(item.getUpload()));
        holder.setText(R.id.log_amount, "\u2193 " + TrafficFormatter.format(item.getDownload()));
        holder.setText(R.id.log_time, item.getCreated_at());
    }
}
