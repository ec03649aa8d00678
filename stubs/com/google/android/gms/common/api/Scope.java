// Stands in for the Play services class com.google.android.gms.common.api.Scope (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.api;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new BlankCreator<>(Scope::new, Scope[]::new);

    public Scope() {
    }
}
