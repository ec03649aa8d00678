// Stands in for the Play services class com.google.android.gms.auth.api.accounttransfer.zzw (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Set;

public class zzw extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzw> CREATOR = new ParcelCreator(0);

    public zzw(Set<Integer> indicators, int versionCode, String accountType, int status, byte[] transferBytes, PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
    }
}
