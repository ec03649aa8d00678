// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.zzai (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.fido.zzgx;

public class zzai extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzai> CREATOR = new KindedCreator(22);

    public zzai(zzgx first, zzgx second, zzgx third, int value) {
    }
}
