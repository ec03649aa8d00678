// Stands in for the Play services class com.google.android.gms.common.ConnectionResult (not on Maven Central): only the members this project uses.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ConnectionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ParcelCreator(21);

    public ConnectionResult(int versionCode, int statusCode, PendingIntent resolution, String errorMessage) {
    }
}
