// Stands in for the Play services class com.google.android.gms.auth.api.signin.internal.SignInConfiguration (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SignInConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new ParcelCreator(20);

    public SignInConfiguration(String consumerPkgName, GoogleSignInOptions googleConfig) {
    }
}
