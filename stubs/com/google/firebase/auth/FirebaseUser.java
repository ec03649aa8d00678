// Stands in for the Firebase class com.google.firebase.auth.FirebaseUser (not on Maven Central).
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class FirebaseUser extends AbstractSafeParcelable {
}
