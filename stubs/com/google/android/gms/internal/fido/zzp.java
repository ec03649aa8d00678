// Stands in for the Play services FIDO class com.google.android.gms.internal.fido.zzp (not on Maven
// Central), the FIDO2 service client; no service is bound here.
package com.google.android.gms.internal.fido;

import com.google.android.gms.common.internal.f_2;

public class zzp extends f_2 {
}
