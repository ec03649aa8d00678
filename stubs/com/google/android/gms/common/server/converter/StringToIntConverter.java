// Stands in for the Play services class com.google.android.gms.common.server.converter.StringToIntConverter (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.converter;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class StringToIntConverter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringToIntConverter> CREATOR = new KindedCreator(9);

    public StringToIntConverter(ArrayList<zac> entries, int versionCode) {
    }
}
