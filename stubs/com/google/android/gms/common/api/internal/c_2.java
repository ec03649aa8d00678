// Stand-in for Google Play services' BackgroundDetector (obfuscated name): b = initialize, e = instance,
// a = addListener.
package com.google.android.gms.common.api.internal;

import android.app.Application;

import java.util.ArrayList;

public class c_2 {
    public static final c_2 e = new c_2();

    public final ArrayList listeners = new ArrayList();

    public static void b(Application application) {
    }

    public void a(A_2 listener) {
        synchronized (e) {
            listeners.add(listener);
        }
    }
}
