// Stands in for the Firebase class com.google.firebase.auth.FacebookAuthCredential (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.KindedCreator;

public class FacebookAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new KindedCreator(6);

    public FacebookAuthCredential(String accessToken) {
    }
}
