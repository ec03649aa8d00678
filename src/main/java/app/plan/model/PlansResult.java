package app.plan.model;

import java.util.List;

/**
 * The plan cards of one shop tab.
 */
public class PlansResult {
    public final List<PlanItem> plans;

    public PlansResult(List<PlanItem> plans) {
        this.plans = plans;
    }
}
