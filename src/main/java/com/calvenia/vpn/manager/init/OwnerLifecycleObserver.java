/*
 * Releases the init manager's owner when the observed lifecycle is destroyed; the other lifecycle
 * callbacks keep DefaultLifecycleObserver's empty defaults.
 */
package com.calvenia.vpn.manager.init;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class OwnerLifecycleObserver implements DefaultLifecycleObserver {
    public final InitManager manager;

    public OwnerLifecycleObserver(InitManager manager) {
        this.manager = manager;
    }

    public final void d() {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        manager.releaseOwner();
    }
}
