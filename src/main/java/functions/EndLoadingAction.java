package functions;

import android.app.Dialog;

import app.loading.LoadingManager;

import io.reactivex.functions.Action;

/**
 * End action of a request chain. Kind 0 ends one loading started at subscription: when the last
 * running request ends, the loading dialogs are closed.
 */
public class EndLoadingAction implements Action {
    public final int kind;

    public EndLoadingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        LoadingManager manager = LoadingManager.instance;
        if (manager == null || manager.count <= 0) {
            return;
        }
        manager.count--;
        if (manager.count == 0) {
            for (Object dialog : manager.dialogs.values()) {
                if (dialog != null) {
                    ((Dialog) dialog).dismiss();
                }
            }
            manager.dialogs.clear();
        }
    }
}
