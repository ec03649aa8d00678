// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class AuthenticatorSelectionCriteria extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR = new BlankCreator<>(AuthenticatorSelectionCriteria::new, AuthenticatorSelectionCriteria[]::new);

    public AuthenticatorSelectionCriteria() {
    }
}
