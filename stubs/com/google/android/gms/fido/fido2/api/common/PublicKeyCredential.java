// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.PublicKeyCredential (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PublicKeyCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredential> CREATOR = new KindedCreator(25);

    public PublicKeyCredential(String id, String type, byte[] rawId, AuthenticatorAttestationResponse registerResponse, AuthenticatorAssertionResponse signResponse, AuthenticatorErrorResponse errorResponse, AuthenticationExtensionsClientOutputs clientExtensionResults, String authenticatorAttachment) {
    }
}
