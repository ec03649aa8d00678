// Stands in for the Play services class com.google.android.gms.common.server.response.FastJsonResponse
// (not on Maven Central): only the members this project uses.
package com.google.android.gms.common.server.response;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.BlankCreator;

public abstract class FastJsonResponse {

    /** One mapped field of a response. */
    public static class Field extends AbstractSafeParcelable {
        public static final Parcelable.Creator<Field> CREATOR = new BlankCreator<>(Field::new, Field[]::new);

        public Field() {
        }
    }
}
