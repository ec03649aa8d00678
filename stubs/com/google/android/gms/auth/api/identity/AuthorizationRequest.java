// Stands in for the Play services class com.google.android.gms.auth.api.identity.AuthorizationRequest (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public class AuthorizationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthorizationRequest> CREATOR = new ParcelCreator(2);

    public AuthorizationRequest(List<Scope> requestedScopes, String serverClientId, boolean offlineAccess, boolean forceCodeForRefreshToken, Account account, String hostedDomain, String sessionId, boolean idTokenRequested, Bundle resourceParameters) {
    }
}
