// Stands in for the Firebase class com.google.firebase.auth.TwitterAuthCredential (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.KindedCreator;

public class TwitterAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new KindedCreator(1);

    public TwitterAuthCredential(String token, String secret) {
    }
}
