/*
 * Reruns the InitManager's current step when invoked. Every kind value leads to the same call, so
 * kind does not change behaviour.
 */
package com.calvenia.vpn.manager.init;

public final class StepRunnable implements Runnable{
    public final int kind;
    public final InitManager manager;

    public StepRunnable(InitManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.manager.runStep(this.manager.currentStep);
                return;
            case 1:
                this.manager.runStep(this.manager.currentStep);
                return;
            default:
                this.manager.runStep(this.manager.currentStep);
                return;
        }
    }
}
