// Stands in for the Firebase class com.google.firebase.auth.zzan (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzan> CREATOR = new ParcelCreator(26);

    public zzan(String value, String detail, String extra) {
    }
}
