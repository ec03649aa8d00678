// Stands in for the Play services class com.google.android.gms.common.server.response.SafeParcelResponse (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SafeParcelResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SafeParcelResponse> CREATOR = new KindedCreator(14);

    public SafeParcelResponse(int versionCode, Parcel parcel, zan fieldMappingDictionary) {
    }
}
