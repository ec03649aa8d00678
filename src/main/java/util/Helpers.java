package util;

/**
 * Small helpers.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Uses value for its side effects only. */
    public static void consume(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
