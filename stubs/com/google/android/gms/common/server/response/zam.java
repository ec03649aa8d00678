// Stands in for the Play services class com.google.android.gms.common.server.response.zam (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zam extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zam> CREATOR = new KindedCreator(11);

    public zam(FastJsonResponse.Field field, String key, int versionCode) {
    }
}
