package profile;

/**
 * A profile change whose success reloads the profile screen.
 */
public class ProfileAction {
    public final ProfileFragment fragment;

    public ProfileAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
