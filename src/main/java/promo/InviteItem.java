package promo;

/**
 * A plan line of the invite activity.
 */
public class InviteItem {
    public String name;
    public String desc;
}
