package data;

/**
 * The user's data, as a singleton the request code touches first.
 */
public final class UserRepository {
    private static final UserRepository INSTANCE = new UserRepository();

    public static UserRepository getInstance() {
        return INSTANCE;
    }
}
