package app.purchase;

/**
 * The coupon step of a purchase, shared by all plan taps.
 */
public final class CouponHelper {
    public static CouponHelper instance;
}
