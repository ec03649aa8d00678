// Stands in for the Firebase class com.google.firebase.auth.EmailAuthCredential (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.KindedCreator;

public class EmailAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new KindedCreator(5);

    public EmailAuthCredential(String email, String password, String signInLink, String tenantId, boolean isForLinking) {
    }
}
