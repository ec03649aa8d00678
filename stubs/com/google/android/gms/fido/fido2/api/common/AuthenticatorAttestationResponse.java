// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class AuthenticatorAttestationResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAttestationResponse> CREATOR = new BlankCreator<>(AuthenticatorAttestationResponse::new, AuthenticatorAttestationResponse[]::new);

    public AuthenticatorAttestationResponse() {
    }
}
