// Stands in for the Play services FIDO class com.google.android.gms.internal.fido.zzgx (not on Maven
// Central), an immutable byte string: only the members this project uses.
package com.google.android.gms.internal.fido;

import java.util.Arrays;

public class zzgx {
    private final byte[] bytes;

    private zzgx(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies length bytes of the array from offset. */
    public static zzgx zzl(byte[] bytes, int offset, int length) {
        return new zzgx(Arrays.copyOfRange(bytes, offset, offset + length));
    }
}
