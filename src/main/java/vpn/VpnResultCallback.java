/*
 * Forwards the VPN permission dialog's result to VpnManager.onPermissionResult and counts it as
 * granted only when the result code is RESULT_OK.
 */
package vpn;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * kind 0: the answer to the VPN permission request.
 */
public final class VpnResultCallback implements ActivityResultCallback<ActivityResult> {
    public final VpnManager manager;
    public final int kind;

    public VpnResultCallback(VpnManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A dismissed dialog returns RESULT_CANCELED and so counts as denied.
        manager.onPermissionResult(result.getResultCode() == android.app.Activity.RESULT_OK);
    }
}
