package presenter;

import com.calvenia.vpn.ui.AccessControlPackageActivity;

/**
 * Belongs to the app picker screen it is made for.
 */
public class PackagePresenter {
    public final AccessControlPackageActivity activity;

    public PackagePresenter(AccessControlPackageActivity activity) {
        this.activity = activity;
    }
}
