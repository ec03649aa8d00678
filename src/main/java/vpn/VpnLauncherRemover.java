package vpn;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Removes an owner's permission launcher from the VpnManager when the owner is destroyed.
 */
public final class VpnLauncherRemover implements DefaultLifecycleObserver {
    public final VpnManager manager;
    public final Object owner;
    public final int kind;

    public VpnLauncherRemover(VpnManager manager, Object owner, int kind) {
        this.manager = manager;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        manager.launchers.remove(owner);
    }
}
