/*
 * Binds balance log rows into a list, putting each row's remark, amount and creation time into
 * three text views. The items and data fields both mirror whatever list the base adapter currently
 * holds.
 */
package app.dispatch;

import com.calvenia.datacenter.http.modules.base.user.account.beans.LogsBean;
import com.calvenia.vpn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * The rows of the balance log list: remark, amount and time. items and data are the shown rows.
 */
public class LogAdapter extends BaseQuickAdapter<LogsBean.LogBean, BaseViewHolder> {
    public List<LogsBean.LogBean> items;
    public List<LogsBean.LogBean> data;

    public LogAdapter(int layoutResId, List<LogsBean.LogBean> rows) {
        super(layoutResId, rows);
        // Set only after super has run, so both fields point at the list the base adapter now
        // holds.
        items = data = getData();
    }

    @Override
    public void setList(Collection<? extends LogsBean.LogBean> list) {
        super.setList(list);
        // Read again after every setList call, so the two fields keep following the list that
        // getData returns.
        items = data = getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, LogsBean.LogBean item) {
        holder.setText(R.id.log_remark, item.getRemark());
        holder.setText(R.id.log_amount, item.getAmount());
        holder.setText(R.id.log_time, item.getCreated_at());
    }
}
