package api;

/**
 * Result of an app request step; SUCCESS marks a step that finished without a value.
 */
public class ApiResult {
    public static final ApiResult SUCCESS = new ApiResult();
    /** A step that finished with no data (a null data field, a skipped request). */
    public static final ApiResult EMPTY = new ApiResult();
    public static final ApiResult NONE = EMPTY;

    /** The data a request answered, or null. */
    public final Object value;

    /** The same data (the name the invite screen reads). */
    public final Object data;

    public ApiResult() {
        this(null);
    }

    public ApiResult(Object value) {
        this.value = value;
        this.data = value;
    }
}
