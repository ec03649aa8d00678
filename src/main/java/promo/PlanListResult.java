package promo;

import java.util.List;

/**
 * The buy-VIP activity for display: whether it runs, and its plan lines (VipItem).
 */
public class PlanListResult {
    public boolean status;
    public List items;
}
