// Stands in for the Play services class com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest (not on Maven Central): only the members this project uses.
package com.google.android.gms.auth.api.identity;

import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class GetPhoneNumberHintIntentRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetPhoneNumberHintIntentRequest> CREATOR = new ParcelCreator(5);

    public GetPhoneNumberHintIntentRequest(int theme) {
    }
}
