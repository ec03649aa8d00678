// Stands in for the Play services class com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SaveAccountLinkingTokenResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SaveAccountLinkingTokenResult> CREATOR = new ParcelCreator(8);

    public SaveAccountLinkingTokenResult(PendingIntent pendingIntent) {
    }
}
