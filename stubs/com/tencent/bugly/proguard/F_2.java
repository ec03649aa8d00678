// Stand-in for com.tencent.bugly.proguard.F_2, an R8-merged class in Bugly's obfuscated package (not Bugly API).
package com.tencent.bugly.proguard;

public class F_2 {
    public F_2() {
    }

    /** Runs step on the io pool (the VPN config tasks' executor). */
    public chain.CallableTask b(java.util.concurrent.Callable<?> step) {
        return new chain.CallableTask(io.reactivex.Single.fromCallable(step).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
    }

    /** Set while a task is queued. */
    public boolean a;

    /** Runs the queued task. */
    public void c() {
    }
}
