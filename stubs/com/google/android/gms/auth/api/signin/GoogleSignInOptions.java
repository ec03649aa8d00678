// Stands in for the Play services class com.google.android.gms.auth.api.signin.GoogleSignInOptions (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class GoogleSignInOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new BlankCreator<>(GoogleSignInOptions::new, GoogleSignInOptions[]::new);

    public GoogleSignInOptions() {
    }
}
