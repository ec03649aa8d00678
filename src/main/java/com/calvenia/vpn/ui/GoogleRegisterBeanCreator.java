/*
 * Supplies the Parcelable.Creator that Android calls to turn parcelled GoogleRegisterBean data
 * back into objects.
 */
package com.calvenia.vpn.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RegisterByThirdActivity.GoogleRegisterBean from a Parcel.
 */
public final class GoogleRegisterBeanCreator implements Parcelable.Creator<RegisterByThirdActivity.GoogleRegisterBean> {

    @Override
    public RegisterByThirdActivity.GoogleRegisterBean createFromParcel(Parcel parcel) {
        // Reading is left to the bean's Parcel constructor, which must read fields in the order
        // they were written.
        return new RegisterByThirdActivity.GoogleRegisterBean(parcel);
    }

    @Override
    public RegisterByThirdActivity.GoogleRegisterBean[] newArray(int size) {
        // Returns an array of nulls of that size for the platform to fill.
        return new RegisterByThirdActivity.GoogleRegisterBean[size];
    }
}
