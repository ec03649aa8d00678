// Stands in for Credential Manager's get-credential controller of Play services (obfuscated,
// library internals): the Google account chooser. There is no Google service: the account picked
// on the stand-in comes back to the callback as a Google ID token credential whose ID and ID token
// are that account; with none picked the callback gets an error.
package credentials;

import android.os.Bundle;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialUnknownException;

public class GetCredentialController {
    /** The Google account the user picks in the chooser; null when the user closes it. */
    public static String pickedAccount;

    private final CredentialManagerCallback callback;

    public GetCredentialController(CredentialManagerCallback callback) {
        this.callback = callback;
    }

    public Object getCallback() {
        return callback;
    }

    /** Shows the chooser; its answer goes to the callback. */
    public void invokePlayServices() {
        if (pickedAccount == null) {
            callback.onError(new GetCredentialUnknownException("No account was picked"));
            return;
        }
        Bundle data = new Bundle();
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", pickedAccount);
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", pickedAccount);
        callback.onResult(new GetCredentialResponse(new CustomCredential("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data)));
    }
}
