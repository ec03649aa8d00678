// Stands in for the Play services class com.google.android.gms.auth.api.identity.SignInPassword (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SignInPassword extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInPassword> CREATOR = new ParcelCreator(12);

    public SignInPassword(String id, String password) {
    }
}
