// Stand-in for Google Play services' RemoteCall (obfuscated name): accept(client, taskCompletionSource).
package com.google.android.gms.common.api.internal;

public interface r_2 {
    void accept(Object client, Object taskCompletionSource);
}
