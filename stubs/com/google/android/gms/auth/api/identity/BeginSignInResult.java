// Stands in for the Play services class com.google.android.gms.auth.api.identity.BeginSignInResult (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class BeginSignInResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BeginSignInResult> CREATOR = new ParcelCreator(4);

    public BeginSignInResult(PendingIntent pendingIntent) {
    }
}
