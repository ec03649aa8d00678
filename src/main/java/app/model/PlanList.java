package app.model;

import java.util.List;

/**
 * The shop's plans in order, each a PlanItem.
 */
public class PlanList {
    public List<PlanItem> plans;
}
