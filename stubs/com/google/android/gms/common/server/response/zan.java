// Stands in for the Play services class com.google.android.gms.common.server.response.zan (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public class zan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zan> CREATOR = new KindedCreator(12);

    public zan(int versionCode, String rootClassName, ArrayList<zal> fieldMappings) {
    }
}
