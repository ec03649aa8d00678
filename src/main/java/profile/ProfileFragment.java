package profile;

/**
 * A screen showing the user's profile; refreshInfo reloads it.
 */
public interface ProfileFragment {
    int DEFAULT_VALUE = 0;

    void refreshInfo();
}
