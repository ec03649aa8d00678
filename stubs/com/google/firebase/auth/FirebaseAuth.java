// Stands in for the Firebase class com.google.firebase.auth.FirebaseAuth (not on Maven Central).
// There is no Firebase backend: signing in with a credential always succeeds at once with a user
// that keeps the credential's Google ID token, and that token is the user's access token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzx;

import app.holder.ResultHolder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final FirebaseApp app;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    /** signInWithCredential. */
    public Task<AuthResult> c(AuthCredential credential) {
        String idToken = credential instanceof GoogleAuthCredential ? ((GoogleAuthCredential) credential).idToken : null;
        return Tasks.forResult(new zzx(new zzad(app.getName(), idToken)));
    }

    /** getAccessToken(user, forceRefresh): its GetTokenResult is the app's ResultHolder, value the token. */
    public Task<ResultHolder> e(FirebaseUser user, boolean forceRefresh) {
        return Tasks.forResult(new ResultHolder(((zzad) user).idToken));
    }
}
