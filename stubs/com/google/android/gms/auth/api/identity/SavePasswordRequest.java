// Stands in for the Play services class com.google.android.gms.auth.api.identity.SavePasswordRequest (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SavePasswordRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new ParcelCreator(9);

    public SavePasswordRequest(SignInPassword signInPassword, String sessionId, int theme) {
    }
}
