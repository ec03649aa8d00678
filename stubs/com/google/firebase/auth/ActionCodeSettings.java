// Stands in for the Firebase class com.google.firebase.auth.ActionCodeSettings (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ActionCodeSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new ParcelCreator(23);

    public ActionCodeSettings(String url, String iOSBundle, String iOSAppStoreId, String androidPackageName, boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp, String locale, int requestType, String dynamicLinkDomain, String linkDomain) {
    }
}
