// Stands in for the Play services FIDO interface com.google.android.gms.internal.fido.zzs (not on
// Maven Central), the FIDO2 service: only the members this project uses.
package com.google.android.gms.internal.fido;

import android.os.RemoteException;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

public interface zzs {
    /** Starts registering a credential with the options; the answer goes to the callbacks. */
    void zzc(zzr callbacks, PublicKeyCredentialCreationOptions options) throws RemoteException;
}
