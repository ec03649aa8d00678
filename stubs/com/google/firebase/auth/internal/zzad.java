// Stands in for the Firebase class com.google.firebase.auth.internal.zzad (not on Maven Central),
// the signed-in user: the name of its app (short name c) and the ID token it signed in with.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzad extends FirebaseUser {
    /** Name of the Firebase app the user belongs to. */
    public final String c;
    public final String idToken;

    public zzad(String c, String idToken) {
        this.c = c;
        this.idToken = idToken;
    }
}
