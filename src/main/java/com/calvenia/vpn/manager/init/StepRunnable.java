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
                InitManager manager = this.manager;
                manager.runStep(manager.currentStep);
                return;
            case 1:
                InitManager manager2 = this.manager;
                manager2.runStep(manager2.currentStep);
                return;
            default:
                InitManager manager3 = this.manager;
                manager3.runStep(manager3.currentStep);
                return;
        }
    }
}
