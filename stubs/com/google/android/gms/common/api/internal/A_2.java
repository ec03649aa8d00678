// Stand-in for Google Play services' BackgroundStateChangeListener (obfuscated merged name with a kind).
package com.google.android.gms.common.api.internal;

public class A_2 {
    public A_2(Object owner, int kind) {
    }
}
