// Stands in for the Play services class com.google.android.gms.auth.api.identity.SavePasswordResult (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SavePasswordResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SavePasswordResult> CREATOR = new ParcelCreator(10);

    public SavePasswordResult(PendingIntent pendingIntent) {
    }
}
