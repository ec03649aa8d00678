// Stands in for the Firebase class com.google.firebase.auth.AuthCredential (not on Maven Central): only the members this project uses.
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AuthCredential extends AbstractSafeParcelable {
}
