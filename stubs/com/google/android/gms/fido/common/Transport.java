// Stands in for the Play services FIDO enum com.google.android.gms.fido.common.Transport (not on
// Maven Central): only the members this project uses.
package com.google.android.gms.fido.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.KindedCreator;
import transport.TransportParseException;

public enum Transport implements Parcelable {
    BLUETOOTH_CLASSIC("bt"),
    BLUETOOTH_LOW_ENERGY("ble"),
    NFC("nfc"),
    USB("usb"),
    INTERNAL("internal"),
    HYBRID("cable");

    public static final Parcelable.Creator<Transport> CREATOR = new KindedCreator(15);

    private final String value;

    Transport(String value) {
        this.value = value;
    }

    /** fromString: the transport of that name. */
    public static Transport a(String value) throws TransportParseException {
        for (Transport transport : values()) {
            if (value.equals(transport.value)) {
                return transport;
            }
        }
        throw new TransportParseException(value);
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
