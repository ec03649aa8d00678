/*
 * Binds rebate log entries to rows of the log_item layout, filling remark, amount and creation
 * time. The adapter starts with no list, and each setList call replaces the rows. Afterwards items
 * and data are pointed again at the list the adapter holds, so code reading either field sees the
 * current rows.
 */
package uihelpers;

import android.content.Context;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.RebateLogsBean;
import com.calvenia.vpn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * The rows of the rebate log list: remark, amount and time. items and data are the shown rows.
 */
public class RebateAdapter extends BaseQuickAdapter<RebateLogsBean.LogBean, BaseViewHolder> {
    public List<RebateLogsBean.LogBean> items;
    public List<RebateLogsBean.LogBean> data;

    public RebateAdapter(Context context) {
        super(R.layout.log_item, null);
        items = data = getData();
    }

    @Override
    public void setList(Collection<? extends RebateLogsBean.LogBean> list) {
        super.setList(list);
        // Read after super.setList so that both fields refer to the list the base adapter holds
        // now, not to the one it held before.
        items = data = getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, RebateLogsBean.LogBean item) {
        holder.setText(R.id.log_remark, item.getRemark());
        holder.setText(R.id.log_amount, item.getAmount());
        holder.setText(R.id.log_time, item.getCreated_at());
    }
}
