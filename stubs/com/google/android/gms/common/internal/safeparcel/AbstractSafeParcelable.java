// Stands in for the Play services class com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
// (not on Maven Central): the base of the parcelable stand-ins.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The stand-ins keep their fields in memory only: an empty object header is written, which
     * the creators read back as an object with default fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(0xFFFF0000 | 20293);
        dest.writeInt(0);
    }
}
