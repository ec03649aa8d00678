// Stands in for the Play services class com.google.android.gms.common.server.response.zam (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;

import app.parcel2.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zam extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zam> CREATOR = new KindedCreator(11);

    public final int versionCode;
    public final String key;
    public final FastJsonResponse.Field field;

    public zam(int versionCode, String key, FastJsonResponse.Field field) {
        this.versionCode = versionCode;
        this.key = key;
        this.field = field;
    }
}
