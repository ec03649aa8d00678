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

import app.home.HomeFragment;

public final class InitConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public InitConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                String versionUrl = (String) obj;
                InitManager manager = (InitManager) obj2;

                manager.params.put("check_version_url", versionUrl);
                manager.runStep(manager.currentStep - 1);

                return;
            case 1:
                ((Activity) obj).startActivity((Intent) obj2);
                return;
            case 2:
                Activity activity = (Activity) obj;
                    CallbackHandler callbackHandler = (CallbackHandler) obj2;
                    WeakHashMap weakHashMap = (WeakHashMap) callbackHandler.payload;
                if ((dialogs.PromptDialog) weakHashMap.get(activity) == null) {
                    dialogs.PromptDialog promptDialog = new dialogs.PromptDialog(activity);
                    promptDialog.setTitleText(base.AppContext.get().getString(R.string.vpn_restart_failed_title));
                    promptDialog.setContentText(base.AppContext.get().getString(R.string.vpn_restart_failed_text));
                    promptDialog.applyDefaults();

                    promptDialog.setCancelable(false);
                    promptDialog.setOnDismissListener(new DismissHandler(callbackHandler, activity));
                    promptDialog.confirmCallback = new DialogCallback(13);
                    promptDialog.show();
                    weakHashMap.put(activity, promptDialog);
                    return;
                }
                return;
            case 3:
                Boolean bool = (Boolean) obj;
                int i = HomeFragment.START_POSITION;
                RouteController.getInstance().getClass();
                store.AppInfoStore appInfoStore = store.AppInfoStore.getInstance();
                AppInfo appInfo = appInfoStore.appInfo;
                if (!((String) obj2).equals(appInfo.getVpnMode2())) {
                    appInfo.setVpnMode2((String) obj2);
                    appInfoStore.save();
                    store.ChangeListener changeListener = appInfoStore.listener;
                    if (changeListener != null) {
                        RouteListener routeListener = (RouteListener) changeListener;

                        String message = "onVPNModeChanged: ".concat((String) obj2);
                        ((logging.Logger) ((logging.LogProvider) locator.ServiceLocator.get(logging.LogProvider.class))).info("com.calvenia.datacenter.repository.VPNRepository", message);
                        routeListener.repository.getDispatcher().dispatch(new ModeChangeCommand((String) obj2, 0));
                    }
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                ((MainActivity) obj2).viewPager.setCurrentItem(1, false);
                return;
        }
    }
}
