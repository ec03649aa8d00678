package promo;

/**
 * A plan line of the buy-VIP activity.
 */
public class VipItem {
    public String name;
    public String desc;
}
