// Stands in for the Play services class com.google.android.gms.auth.api.accounttransfer.DeviceMetaData (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class DeviceMetaData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DeviceMetaData> CREATOR = new ParcelCreator(1);

    public DeviceMetaData(int versionCode, boolean lockScreenSolved, long minAgeOfLockScreen, boolean challengeAllowed) {
    }
}
