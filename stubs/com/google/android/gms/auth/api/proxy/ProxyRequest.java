// Stands in for the Play services class com.google.android.gms.auth.api.proxy.ProxyRequest (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ProxyRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ParcelCreator(15);

    public ProxyRequest(int versionCode, String url, int httpMethod, long timeoutMillis, byte[] body, Bundle headers) {
    }
}
