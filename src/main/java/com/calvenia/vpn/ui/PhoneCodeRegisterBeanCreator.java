/*
 * Lets a Parcel be turned back into PhoneCodeRegisterBean objects. createFromParcel passes the
 * parcel to the bean's Parcel constructor, and newArray returns a typed array of nulls with the
 * requested length.
 */
package com.calvenia.vpn.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RegisterByThirdActivity.PhoneCodeRegisterBean from a Parcel.
 */
public final class PhoneCodeRegisterBeanCreator implements Parcelable.Creator<RegisterByThirdActivity.PhoneCodeRegisterBean> {

    @Override
    public RegisterByThirdActivity.PhoneCodeRegisterBean createFromParcel(Parcel parcel) {
        return new RegisterByThirdActivity.PhoneCodeRegisterBean(parcel);
    }

    @Override
    public RegisterByThirdActivity.PhoneCodeRegisterBean[] newArray(int size) {
        return new RegisterByThirdActivity.PhoneCodeRegisterBean[size];
    }
}
