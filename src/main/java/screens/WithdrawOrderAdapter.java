/*
 * Binds withdraw orders to item_withdraw_order rows: the amount to two decimals, the wallet
 * address, the creation time and a status label from the withdraw_status string array. Clicks on
 * child views are routed to childClickListener, which the activity may set at any point before
 * rows are bound.
 */
package screens;

import com.calvenia.datacenter.http.modules.base.user.account.beans.WithdrawOrdersBean;
import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.WithdrawOrderActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashSet;
import java.util.List;

/** The rows of the withdraw order list: amount, address, status and time; clicks on childClickIds go to childClickListener. */
public final class WithdrawOrderAdapter extends BaseQuickAdapter<WithdrawOrdersBean.OrderBean, BaseViewHolder> {
    public final WithdrawOrderActivity activity;
    public final LinkedHashSet<Integer> childClickIds = getChildClickViewIds();
    public final List<WithdrawOrdersBean.OrderBean> items = getData();
    public OnItemChildClickListener childClickListener;

    public WithdrawOrderAdapter(WithdrawOrderActivity activity) {
        super(R.layout.item_withdraw_order, null);
        this.activity = activity;
    }

    /** The list library binds clicks on childClickIds only to its own listener: it gets childClickListener. */
    @Override
    protected void bindViewClickListener(BaseViewHolder holder, int viewType) {
        // Set again on every bind, before the library wires the row, so a listener assigned after
        // construction still takes effect.
        setOnItemChildClickListener(childClickListener);
        super.bindViewClickListener(holder, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawOrdersBean.OrderBean item) {
        holder.setText(R.id.log_amount, app.format.NumberFormatter.format(item.amount, 2));
        holder.setText(R.id.log_remark, item.wallet_address);
        holder.setText(R.id.log_time, item.created_at);
        // Math.min clamps the status so any value above 2 shows the third label; for example,
        // status 5 reads index 2. The array therefore needs at least three entries.
        holder.setText(R.id.iv_order_status, activity.getResources().getStringArray(R.array.withdraw_status)[Math.min(item.status, 2)]);
    }
}
