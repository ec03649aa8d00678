// Stands in for the Firebase class com.google.firebase.auth.PhoneMultiFactorInfo (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PhoneMultiFactorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new ParcelCreator(28);

    public PhoneMultiFactorInfo(String uid, String displayName, String phoneNumber, long enrollmentTimestamp) {
    }
}
