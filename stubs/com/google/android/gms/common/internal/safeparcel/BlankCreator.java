// Stands in for the generated Parcelable.Creator of the Play services / Firebase classes whose
// creator this project does not carry (not on Maven Central): it skips the object and gives a
// blank instance.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.c_2;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class BlankCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> blank;
    private final IntFunction<T[]> arrays;

    public BlankCreator(Supplier<T> blank, IntFunction<T[]> arrays) {
        this.blank = blank;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = c_2.o0(parcel);
        parcel.setDataPosition(end);
        return blank.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
