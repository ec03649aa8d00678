// Stands in for the Play services FIDO interface com.google.android.gms.internal.fido.zzr (not on
// Maven Central), the callbacks the FIDO2 service answers to.
package com.google.android.gms.internal.fido;

public interface zzr {
}
