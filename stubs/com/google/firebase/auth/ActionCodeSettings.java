// Stands in for the Firebase class com.google.firebase.auth.ActionCodeSettings (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ActionCodeSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new ParcelCreator(23);

    public final String url;
    public final String iOSBundle;
    public final String iOSAppStoreId;
    public final String androidPackageName;
    public final boolean androidInstallApp;
    public final String androidMinimumVersion;
    public final boolean handleCodeInApp;
    public final String locale;
    public final int requestType;
    public final String dynamicLinkDomain;
    public final String linkDomain;

    public ActionCodeSettings(String url, String iOSBundle, String iOSAppStoreId, String androidPackageName, boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp, String locale, int requestType, String dynamicLinkDomain, String linkDomain) {
        this.url = url;
        this.iOSBundle = iOSBundle;
        this.iOSAppStoreId = iOSAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
        this.locale = locale;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
        this.linkDomain = linkDomain;
    }
}
