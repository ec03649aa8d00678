package app.plan.model;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;

/**
 * A plan card: the goods and its tag (may be empty).
 */
public class PlanItem {
    public final PlansBean.PlanGoodsBean goods;
    public final String tag;

    public PlanItem(PlansBean.PlanGoodsBean goods, String tag) {
        this.goods = goods;
        this.tag = tag;
    }
}
