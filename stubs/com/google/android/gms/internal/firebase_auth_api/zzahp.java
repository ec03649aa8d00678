// Stands in for the Play services class com.google.android.gms.internal.firebase_auth_api.zzahp (not on Maven Central): only the members this project uses.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class zzahp extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzahp> CREATOR = new BlankCreator<>(zzahp::new, zzahp[]::new);

    public zzahp() {
    }
}
