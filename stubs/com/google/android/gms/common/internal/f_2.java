// Stand-in for Google Play services' BaseGmsClient (obfuscated name): no service is bound here.
package com.google.android.gms.common.internal;

public class f_2 {
    public Object service;

    public Object getService() {
        return service;
    }
}
