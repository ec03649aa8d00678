// Stands in for the Firebase class com.google.firebase.auth.TotpMultiFactorInfo (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzahp;

public class TotpMultiFactorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TotpMultiFactorInfo> CREATOR = new KindedCreator(0);

    public TotpMultiFactorInfo(String uid, String displayName, long enrollmentTimestamp, zzahp totpInfo) {
    }
}
