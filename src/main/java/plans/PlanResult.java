package plans;

import java.util.List;

/**
 * The plans loaded for the pop-ups: whether the load worked, and the plans.
 */
public class PlanResult {
    public boolean success;
    public List plans;
}
