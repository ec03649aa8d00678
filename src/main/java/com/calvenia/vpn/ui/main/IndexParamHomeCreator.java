/*
 * Lets a Parcel be turned back into MainActivity.IndexParamHome. createFromParcel hands it to the
 * Parcel constructor, and newArray returns an array of nulls of the given size.
 */
package com.calvenia.vpn.ui.main;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator of MainActivity.IndexParamHome. */
public final class IndexParamHomeCreator implements Parcelable.Creator<MainActivity.IndexParamHome> {
    @Override
    public MainActivity.IndexParamHome createFromParcel(Parcel in) {
        return new MainActivity.IndexParamHome(in);
    }

    @Override
    public MainActivity.IndexParamHome[] newArray(int size) {
        return new MainActivity.IndexParamHome[size];
    }
}
