// Stands in for androidx.core BundleCompat (obfuscated): o reads the profile picture Uri (not on the class path): only the members this project uses.
package D3;

public final class b_2 {
    public static Object o(android.os.Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
    }
}
