package app.fido;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes source with the FIDO service's answer.
 */
public class FidoResultCallback implements com.google.android.gms.internal.fido.zzr {
    public final TaskCompletionSource source;

    public FidoResultCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
