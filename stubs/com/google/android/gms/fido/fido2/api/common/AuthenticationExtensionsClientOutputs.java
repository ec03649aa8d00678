// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class AuthenticationExtensionsClientOutputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticationExtensionsClientOutputs> CREATOR = new BlankCreator<>(AuthenticationExtensionsClientOutputs::new, AuthenticationExtensionsClientOutputs[]::new);

    public AuthenticationExtensionsClientOutputs() {
    }
}
