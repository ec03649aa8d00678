// Stands in for the Play services class com.google.android.gms.common.server.response.zal (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class zal extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zal> CREATOR = new KindedCreator(13);

    public zal(int versionCode, String className, ArrayList<zam> fieldMappings) {
    }
}
