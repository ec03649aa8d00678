// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class AuthenticatorAssertionResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorAssertionResponse> CREATOR = new BlankCreator<>(AuthenticatorAssertionResponse::new, AuthenticatorAssertionResponse[]::new);

    public AuthenticatorAssertionResponse() {
    }
}
