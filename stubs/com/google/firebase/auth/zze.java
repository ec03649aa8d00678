// Stands in for the Firebase class com.google.firebase.auth.zze (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.internal.firebase_auth_api.zzahr;

public class zze extends AuthCredential {
    public static final Parcelable.Creator<zze> CREATOR = new KindedCreator(4);

    public zze(String providerId, String idToken, String accessToken, zzahr webSignInCredential, String secret, String email, String rawNonce) {
    }
}
