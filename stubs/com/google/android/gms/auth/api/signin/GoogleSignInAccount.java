// Stands in for the Play services class com.google.android.gms.auth.api.signin.GoogleSignInAccount (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new BlankCreator<>(GoogleSignInAccount::new, GoogleSignInAccount[]::new);

    public GoogleSignInAccount() {
    }
}
