// Stands in for the Firebase class com.google.firebase.auth.PlayGamesAuthCredential (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class PlayGamesAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new ParcelCreator(29);

    public PlayGamesAuthCredential(String serverAuthCode) {
    }
}
