// Stands in for the Play services FIDO enum com.google.android.gms.fido.fido2.api.common.Attachment
// (not on Maven Central): only the members this project uses.
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.KindedCreator;
import attachment.AttachmentParseException;

public enum Attachment implements Parcelable {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<Attachment> CREATOR = new KindedCreator(16);

    private final String value;

    Attachment(String value) {
        this.value = value;
    }

    /** fromString: the attachment of that name. */
    public static Attachment a(String value) throws AttachmentParseException {
        for (Attachment attachment : values()) {
            if (value.equals(attachment.value)) {
                return attachment;
            }
        }
        throw new AttachmentParseException(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
