package app.common;

import java.util.Map;

import io.reactivex.functions.Action;

import app.loading.LoadingManager;

/**
 * kind 0: a load has ended: the loading count drops, and at 0 the loading dialogs close.
 */
public final class LoadingEndAction implements Action {
    public final int kind;

    public LoadingEndAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        LoadingManager manager = LoadingManager.instance;
        if (manager == null) return;
        manager.count--;
        if (manager.count <= 0) {
            manager.count = 0;
            for (Object dialog : manager.dialogs.values()) {
                ((android.app.Dialog) dialog).dismiss();
            }
            manager.dialogs.clear();
        }
    }
}
