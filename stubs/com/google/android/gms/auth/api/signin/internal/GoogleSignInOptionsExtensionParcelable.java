// Stands in for the Play services class com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GoogleSignInOptionsExtensionParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR = new ParcelCreator(19);

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle bundle) {
    }
}
