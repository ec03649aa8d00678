/*
 * Turns a fetched PlansBean into a list aligned with ids: the result has one slot per id, in the
 * same order, so index i of the output matches index i of ids.
 */
package mapper;

import com.calvenia.datacenter.http.modules.base.trans.shop.beans.PlansBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the plans of a PlansBean in the order of ids; an id with no plan gives null there.
 */
public final class ListMapper implements Function<Object, Object> {
    public final int kind;
    public final List ids;

    public ListMapper(int kind, List ids) {
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public Object apply(Object obj) {
        List<PlansBean.PlanGoodsBean> plans = ((PlansBean) obj).getPlans();
        List result = new ArrayList();
        for (Object id : ids) {
            PlansBean.PlanGoodsBean found = null;
            // With no plans list every slot stays null, for example ids [3, 7] give [null, null].
            if (plans != null) {
                for (PlansBean.PlanGoodsBean plan : plans) {
                    // Ids are compared as longs, so an Integer 5 matches plan id 5; a null id or
                    // plan never matches, and the first match wins.
                    if (plan != null && id != null && plan.getId() == ((Number) id).longValue()) {
                        found = plan;
                        break;
                    }
                }
            }
            result.add(found);
        }
        return result;
    }
}
