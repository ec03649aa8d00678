// Stands in for the Firebase class com.google.firebase.auth.internal.zzx (not on Maven Central), the
// result of a sign-in: its user (short name a).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class zzx implements AuthResult {
    public final zzad a;

    public zzx(zzad a) {
        this.a = a;
    }
}
