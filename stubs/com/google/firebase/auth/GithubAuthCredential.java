// Stands in for the Firebase class com.google.firebase.auth.GithubAuthCredential (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class GithubAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new ParcelCreator(24);

    public GithubAuthCredential(String token) {
    }
}
