// Stands in for the Play services class com.google.android.gms.common.Feature (not on Maven Central): only the members this project uses.
package com.google.android.gms.common;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new ParcelCreator(22);

    public Feature(int oldVersion, String name, long version) {
    }
}
