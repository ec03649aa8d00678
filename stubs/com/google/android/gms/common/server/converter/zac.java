// Stands in for the Play services class com.google.android.gms.common.server.converter.zac (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zac extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zac> CREATOR = new KindedCreator(10);

    public zac(int versionCode, String key, int value) {
    }
}
