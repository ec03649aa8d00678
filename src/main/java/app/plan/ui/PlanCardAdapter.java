/*
 * Binds each plan entry into the goods card layout, filling title, price, an optional label and an
 * optional original price, and then re-anchoring the price and title views with ConstraintLayout
 * params to suit which optional views are shown. Because view holders are recycled, every branch
 * sets each constraint it touches, including the unused one set to UNSET, so a holder never keeps
 * the anchors left over from a previous item.
 */
package app.plan.ui;

import android.text.TextUtils;
import android.widget.TextView;

import app.adapter.QuickAdapter;
import app.base.DensityUtils;
import app.format.PriceFormatter;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import app.plan.model.PlanItem;
import app.text.StringUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;
import com.calvenia.vpn.R;

import java.util.List;

public final class PlanCardAdapter extends QuickAdapter {
    public final PlanFragment host;

    /**
     * The layout starts with no data; the fragment is kept so its string resources can be read
     * during binding.
     */
    public PlanCardAdapter(PlanFragment planFragment) {
        super(R.layout.item_goods, (List) null);
        this.host = planFragment;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        PlanItem planItem = (PlanItem) item;
        PlansBean.PlanGoodsBean planGoodsBean = planItem.goods;
        TextView titleView = (TextView) baseViewHolder.getView(R.id.tvTitle);
        titleView.setText(planGoodsBean.getName());
        // The price is formatted to 2 decimal places.
        baseViewHolder.setText(R.id.tvPrice, PriceFormatter.format(planGoodsBean.getPrice(), 2));
        // An empty or null label hides the tip view, and a label present makes it visible again,
        // which matters for recycled holders.
        if (TextUtils.isEmpty(planGoodsBean.getLabel())) {
            baseViewHolder.setGone(R.id.tvTip, true);
        } else {
            baseViewHolder.setGone(R.id.tvTip, false);
            baseViewHolder.setText(R.id.tvTip, planGoodsBean.getLabel());
        }
        TextView priceView = (TextView) baseViewHolder.getView(R.id.tvPrice);
        LayoutParams priceParams = (LayoutParams) priceView.getLayoutParams();
        float marginEndDp;
        // With no original price, the price is anchored to the end with a 94dp margin. Otherwise
        // it sits just before the original-price view with a 5dp gap. The unused anchor is set to
        // UNSET in both branches.
        if (planGoodsBean.getOriginal_price() == null) {
            baseViewHolder.setGone(R.id.tvOriginalPrice, true);
            priceParams.endToStart = LayoutParams.UNSET;
            priceParams.endToEnd = LayoutParams.PARENT_ID;
            marginEndDp = 94.0f;
        } else {
            baseViewHolder.setGone(R.id.tvOriginalPrice, false);
            // The original price is shown as the currency string followed by the amount formatted
            // to 2 decimal places.
            baseViewHolder.setText(R.id.tvOriginalPrice, StringUtils.format("%s%s", this.host.getString(R.string.currency), PriceFormatter.format(planGoodsBean.getOriginal_price().doubleValue(), 2)));
            priceParams.endToStart = R.id.tvOriginalPrice;
            priceParams.endToEnd = LayoutParams.UNSET;
            marginEndDp = 5.0f;
        }
        // Setting the params back on the view after changing them makes the new anchors and margin
        // take effect.
        priceParams.setMarginEnd(DensityUtils.dp(marginEndDp));
        priceView.setLayoutParams(priceParams);
        LayoutParams titleParams = (LayoutParams) titleView.getLayoutParams();
        String tag = planItem.tag;
        // With no tag the title is centred vertically in the parent; with a tag it sits 2dp above
        // the tag instead, and the parent anchors are cleared so the two sets of constraints never
        // mix.
        if (TextUtils.isEmpty(tag)) {
            baseViewHolder.setGone(R.id.tvTag, true);
            titleParams.topToTop = LayoutParams.PARENT_ID;
            titleParams.bottomToBottom = LayoutParams.PARENT_ID;
            titleParams.bottomToTop = LayoutParams.UNSET;
            titleParams.bottomMargin = 0;
        } else {
            baseViewHolder.setGone(R.id.tvTag, false);
            baseViewHolder.setText(R.id.tvTag, tag);
            titleParams.topToTop = LayoutParams.UNSET;
            titleParams.bottomToBottom = LayoutParams.UNSET;
            titleParams.bottomToTop = R.id.tvTag;
            titleParams.bottomMargin = DensityUtils.dp(2.0f);
        }
        titleView.setLayoutParams(titleParams);
    }
}
