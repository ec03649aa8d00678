// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.common.Transport;

import java.util.List;

public class PublicKeyCredentialDescriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialDescriptor> CREATOR = new KindedCreator(26);

    public PublicKeyCredentialDescriptor(String type, byte[] id, List<Transport> transports) {
    }
}
