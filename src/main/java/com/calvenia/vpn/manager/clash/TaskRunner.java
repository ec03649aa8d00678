/*
 * A single shared holder of one executor object, created when the class loads and reached through
 * getInstance.
 */
package com.calvenia.vpn.manager.clash;

import com.tencent.bugly.proguard.F_2;

/**
 * Where the VPN config work runs.
 */
public final class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    public final Object executor = new F_2();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }
}
