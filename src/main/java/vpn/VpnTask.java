package vpn;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import api.ApiResult;
import remote.RemoteSync;

/**
 * A remote VPN task. Kind 8 syncs the VPN state: it succeeds when the tunnel is connected and
 * fails otherwise.
 */
public final class VpnTask implements SingleOnSubscribe {
    public final int kind;
    public final RemoteSync sync;
    public final Object argument;

    public VpnTask(int kind, RemoteSync sync, Object argument) {
        this.kind = kind;
        this.sync = sync;
        this.argument = argument;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        if (VpnManager.getInstance().connected) {
            emitter.onSuccess(ApiResult.NONE);
        } else {
            emitter.onError(new IllegalStateException("VPN is not connected"));
        }
    }
}
