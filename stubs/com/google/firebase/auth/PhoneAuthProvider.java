// Stands in for the Firebase class com.google.firebase.auth.PhoneAuthProvider (not on Maven
// Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PhoneAuthProvider {

    /** Token that lets a verification code be sent again. */
    public static class ForceResendingToken extends AbstractSafeParcelable {
        public static final Parcelable.Creator<ForceResendingToken> CREATOR = new KindedCreator(3);

        public ForceResendingToken() {
        }
    }
}
