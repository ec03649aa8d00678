/*
 * Dispatches one of several unrelated callbacks chosen by the kind code given at construction,
 * with target holding the object that case needs. Kind 0 stores a version-check URL in an
 * InitManager's parameters and reruns the step before the current one. Kind 1 launches an Intent
 * from an activity, and kind 2 shows at most one restart-failure dialog per activity. Kind 3 saves
 * a changed VPN mode and dispatches a mode-change command, and any other kind jumps a
 * MainActivity's pager to its second page.
 */
package com.calvenia.vpn.manager.init;

import com.calvenia.vpn.R;
import commands.ModeChangeCommand;

import app.creator.CallbackHandler;

import callbacks.DialogCallback;

import app.auth.RouteListener;
import app.auth.RouteController;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Consumer;

import com.calvenia.datacenter.proxy.beans.AppInfo;
import com.calvenia.vpn.ui.main.MainActivity;

import java.util.WeakHashMap;

import prompts.DismissHandler;


public final class InitConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public InitConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The cast of target in each case must match the kind. A mismatch fails with
        // ClassCastException when accept runs, not at construction.
        switch (this.kind) {
            case 0:
                String versionUrl = (String) value;
                InitManager manager = (InitManager) target;

                manager.params.put("check_version_url", versionUrl);
                // currentStep is the index running now, so with currentStep 6 this reruns index 5.
                // runStep hands that step the same params map, so the URL put in just above is
                // visible to it.
                manager.runStep(manager.currentStep - 1);

                return;
            case 1:
                ((Activity) value).startActivity((Intent) target);
                return;
            case 2:
                Activity activity = (Activity) value;
                    CallbackHandler callbackHandler = (CallbackHandler) target;
                    // The payload map is keyed by activity, so each activity has at most one
                    // dialog recorded. Because the keys are weak, an entry goes away once its
                    // activity is no longer referenced elsewhere.
                    WeakHashMap weakHashMap = (WeakHashMap) callbackHandler.payload;
                if ((dialogs.PromptDialog) weakHashMap.get(activity) == null) {
                    dialogs.PromptDialog promptDialog = new dialogs.PromptDialog(activity);
                    promptDialog.setTitleText(base.AppContext.get().getString(R.string.vpn_restart_failed_title));
                    promptDialog.setContentText(base.AppContext.get().getString(R.string.vpn_restart_failed_text));
                    promptDialog.applyDefaults();

                    // The dialog cannot be cancelled by a back press or an outside touch. The
                    // dismiss handler gets the same handler and activity.
                    promptDialog.setCancelable(false);
                    promptDialog.setOnDismissListener(new DismissHandler(callbackHandler, activity));
                    promptDialog.confirmCallback = new DialogCallback(13);
                    promptDialog.show();
                    // Recording the dialog after it is shown turns a second call for the same
                    // activity into a no-op while the entry remains.
                    weakHashMap.put(activity, promptDialog);
                    return;
                }
                return;
            case 3:
                RouteController.getInstance().getClass();
                store.AppInfoStore appInfoStore = store.AppInfoStore.getInstance();
                AppInfo appInfo = appInfoStore.appInfo;
                // Nothing is saved or dispatched when the mode equals the stored one, so repeated
                // calls with the same value change nothing.
                if (!((String) target).equals(appInfo.getVpnMode2())) {
                    appInfo.setVpnMode2((String) target);
                    appInfoStore.save();
                    store.ChangeListener changeListener = appInfoStore.listener;
                    if (changeListener != null) {
                        // The store's listener is cast to RouteListener without a check, so any
                        // other ChangeListener set on the store fails here.
                        RouteListener routeListener = (RouteListener) changeListener;

                        String message = "onVPNModeChanged: ".concat((String) target);
                        locator.ServiceLocator.get(logging.LogProvider.class).info("com.calvenia.datacenter.repository.VPNRepository", message);
                        routeListener.repository.getDispatcher().dispatch(new ModeChangeCommand((String) target, 0));
                    }
                }
                return;
            default:
                ((MainActivity) target).viewPager.setCurrentItem(1, false);
                return;
        }
    }
}
