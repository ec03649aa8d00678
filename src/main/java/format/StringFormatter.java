package format;

/**
 * Text helpers of the VPN config log, and the failure of a direct subscribe.
 */
public final class StringFormatter {
    public static StringBuilder appendAll(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static NullPointerException wrapFailure(Throwable error, String message, Throwable cause) {
        return common.StringFormatter.wrapFailure(error, message, cause);
    }
}
