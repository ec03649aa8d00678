package com.calvenia.vpn;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/** The application: sets up what base.AppContext, the activity stack and MMKV hand out, the notice pop-ups, and loads the saved session. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        base.AppContext.init(this);
        registerActivityLifecycleCallbacks(base.ActivityStack.instance);
        MMKV.initialize(this);
        store.SessionStore.getInstance();
        manager.NoticeManager.instance.getClass();     // listens for the pop-up notices from start-up on
    }
}
