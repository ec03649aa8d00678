// Stands in for the Play services class com.google.android.gms.internal.firebase_auth_api.zzahr (not on Maven Central): only the members this project uses.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class zzahr extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzahr> CREATOR = new BlankCreator<>(zzahr::new, zzahr[]::new);

    public zzahr() {
    }
}
