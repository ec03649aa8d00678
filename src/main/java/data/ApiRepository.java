package data;

/**
 * The app's API, as a singleton the request code touches first.
 */
public final class ApiRepository {
    private static final ApiRepository INSTANCE = new ApiRepository();

    public static ApiRepository getInstance() {
        return INSTANCE;
    }
}
