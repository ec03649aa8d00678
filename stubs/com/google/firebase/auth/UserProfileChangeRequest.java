// Stands in for the Firebase class com.google.firebase.auth.UserProfileChangeRequest (not on Maven
// Central): only the members this project uses; the fields keep the release build's short names.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class UserProfileChangeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserProfileChangeRequest> CREATOR = new KindedCreator(2);

    /** Display name. */
    public String a;
    /** Photo URL as text. */
    public String b;
    /** Whether the display name is cleared. */
    public boolean c;
    /** Whether the photo is cleared. */
    public boolean d_2;
    /** Photo URL. */
    public Uri e;

    public UserProfileChangeRequest() {
    }
}
