// Stands in for the Play services class com.google.android.gms.auth.api.identity.GetSignInIntentRequest (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GetSignInIntentRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new ParcelCreator(6);

    public GetSignInIntentRequest(String serverClientId, String hostedDomainFilter, String sessionId, String nonce, boolean requestVerifiedPhoneNumber, int theme) {
    }
}
