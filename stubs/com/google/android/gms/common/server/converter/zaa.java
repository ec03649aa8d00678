// Stands in for the Play services class com.google.android.gms.common.server.converter.zaa (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zaa> CREATOR = new KindedCreator(8);

    public zaa(int versionCode, StringToIntConverter stringToIntConverter) {
    }
}
