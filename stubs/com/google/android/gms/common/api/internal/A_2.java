// Stand-in for Google Play services' BackgroundStateChangeListener (obfuscated merged name with a kind).
package com.google.android.gms.common.api.internal;

public class A_2 {
    public final Object owner;
    public final int kind;

    public A_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
