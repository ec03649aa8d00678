// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;
import android.os.ResultReceiver;

import app.parcel2.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public class PublicKeyCredentialRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialRequestOptions> CREATOR = new KindedCreator(28);

    public final byte[] challenge;
    public final Double timeoutSeconds;
    public final String rpId;
    public final List<PublicKeyCredentialDescriptor> allowList;
    public final Integer requestId;
    public final TokenBinding tokenBinding;
    public final String userVerification;
    public final AuthenticationExtensions authenticationExtensions;
    public final Long longRequestId;
    public final String json;
    public final ResultReceiver resultReceiver;

    public PublicKeyCredentialRequestOptions(byte[] challenge, Double timeoutSeconds, String rpId, List<PublicKeyCredentialDescriptor> allowList, Integer requestId, TokenBinding tokenBinding, String userVerification, AuthenticationExtensions authenticationExtensions, Long longRequestId, String json, ResultReceiver resultReceiver) {
        this.challenge = challenge;
        this.timeoutSeconds = timeoutSeconds;
        this.rpId = rpId;
        this.allowList = allowList;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.userVerification = userVerification;
        this.authenticationExtensions = authenticationExtensions;
        this.longRequestId = longRequestId;
        this.json = json;
        this.resultReceiver = resultReceiver;
    }
}
