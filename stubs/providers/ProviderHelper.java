// Stands in for Firebase internals (FirebaseApp lookup by name, under an app name).
package providers;

import com.google.firebase.FirebaseApp;

public final class ProviderHelper {
    private ProviderHelper() {
    }

    public static FirebaseApp getApp(String name) {
        return FirebaseApp.getInstance(name);
    }
}
