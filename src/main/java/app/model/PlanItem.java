package app.model;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;

/**
 * A shop plan with the text of the running buy-VIP activity for it (null when none).
 */
public class PlanItem {
    public PlansBean.PlanGoodsBean plan;
    public String desc;
}
