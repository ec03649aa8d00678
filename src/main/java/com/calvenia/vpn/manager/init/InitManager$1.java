package com.calvenia.vpn.manager.init;

import androidx.lifecycle.e_2;
import androidx.lifecycle.s_2;

class InitManager$1 implements e_2 {
    public final InitManager manager;

    public InitManager$1(InitManager manager) {
        this.manager = manager;
    }

    @Override
    public final void d() {
    }

    @Override
    public final void onDestroy(s_2 lifecycleOwner) {
        manager.releaseOwner();
    }
}
