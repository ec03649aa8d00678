// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.PublicKeyCredential (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import app.parcel2.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PublicKeyCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredential> CREATOR = new KindedCreator(25);

    public final String id;
    public final String type;
    public final byte[] rawId;
    public final AuthenticatorAttestationResponse registerResponse;
    public final AuthenticatorAssertionResponse signResponse;
    public final AuthenticatorErrorResponse errorResponse;
    public final AuthenticationExtensionsClientOutputs clientExtensionResults;
    public final String authenticatorAttachment;

    public PublicKeyCredential(String id, String type, byte[] rawId, AuthenticatorAttestationResponse registerResponse, AuthenticatorAssertionResponse signResponse, AuthenticatorErrorResponse errorResponse, AuthenticationExtensionsClientOutputs clientExtensionResults, String authenticatorAttachment) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.registerResponse = registerResponse;
        this.signResponse = signResponse;
        this.errorResponse = errorResponse;
        this.clientExtensionResults = clientExtensionResults;
        this.authenticatorAttachment = authenticatorAttachment;
    }
}
