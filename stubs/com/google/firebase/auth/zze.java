// Stands in for the Firebase class com.google.firebase.auth.zze (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel2.KindedCreator;
import com.google.android.gms.internal.firebase_auth_api.zzahr;

public class zze extends AuthCredential {
    public static final Parcelable.Creator<zze> CREATOR = new KindedCreator(4);

    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final zzahr webSignInCredential;
    public final String secret;
    public final String email;
    public final String rawNonce;

    public zze(String providerId, String idToken, String accessToken, zzahr webSignInCredential, String secret, String email, String rawNonce) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.webSignInCredential = webSignInCredential;
        this.secret = secret;
        this.email = email;
        this.rawNonce = rawNonce;
    }
}
