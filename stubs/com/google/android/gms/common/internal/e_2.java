// Stand-in for a Google Play services internal interface (obfuscated name, no member is called).
package com.google.android.gms.common.internal;

public interface e_2 {
}
