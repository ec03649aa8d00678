// Stands in for the Play services FIDO class com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import app.parcel.KindedCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class PublicKeyCredentialRpEntity extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyCredentialRpEntity> CREATOR = new KindedCreator(29);

    public PublicKeyCredentialRpEntity(String id, String name, String icon) {
    }
}
