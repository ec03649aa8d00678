// Stands in for Credential Manager's get-credential controller of Play services (obfuscated I.c_2,
// library internals): the Google account chooser. There is no Google service: the account picked
// on the stand-in comes back to the callback as a Google ID token credential whose ID and ID token
// are that account; with none picked the callback gets an error.
package I;

import android.os.Bundle;

public class c_2 {
    /** The Google account the user picks in the chooser; null when the user closes it. */
    public static String pickedAccount;

    private final B.g callback;

    public c_2(B.g callback) {
        this.callback = callback;
    }

    public Object e() {
        return callback;
    }

    /** Shows the chooser; its answer goes to the callback. */
    public void invokePlayServices() {
        if (pickedAccount == null) {
            callback.a(new C.b_2("No account was picked"));
            return;
        }
        Bundle data = new Bundle();
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", pickedAccount);
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", pickedAccount);
        callback.b(new B.r_2(new B.p_2("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data)));
    }
}
