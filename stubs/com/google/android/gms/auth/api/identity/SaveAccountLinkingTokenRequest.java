// Stands in for the Play services class com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

public class SaveAccountLinkingTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SaveAccountLinkingTokenRequest> CREATOR = new ParcelCreator(7);

    public SaveAccountLinkingTokenRequest(PendingIntent consentPendingIntent, String serviceId, String tokenType, List<String> scopes, String sessionId, int theme) {
    }
}
