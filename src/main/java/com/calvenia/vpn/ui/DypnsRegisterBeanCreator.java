/*
 * A Parcelable creator that rebuilds the bean through its Parcel constructor, which must read the
 * fields in the order they were written; newArray returns an array of nulls of the asked size.
 */
package com.calvenia.vpn.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RegisterByThirdActivity.DypnsRegisterBean from a Parcel.
 */
public final class DypnsRegisterBeanCreator implements Parcelable.Creator<RegisterByThirdActivity.DypnsRegisterBean> {

    @Override
    public RegisterByThirdActivity.DypnsRegisterBean createFromParcel(Parcel parcel) {
        return new RegisterByThirdActivity.DypnsRegisterBean(parcel);
    }

    @Override
    public RegisterByThirdActivity.DypnsRegisterBean[] newArray(int size) {
        return new RegisterByThirdActivity.DypnsRegisterBean[size];
    }
}
