// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.zzz (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class zzz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzz> CREATOR = new KindedCreator(17);

    public zzz(boolean value) {
    }
}
