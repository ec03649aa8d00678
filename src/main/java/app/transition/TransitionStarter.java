/*
 * Starts a transition for a listener. Its constants are shared instances: four notifiers built
 * from fixed codes, and DEFAULT_TASK, a type 0 dispatcher whose apply wraps a ResultData in a
 * ResultHolder.
 */
package app.transition;

import app.transition.q_2;
import vpn.TransitionNotifier;

public interface TransitionStarter {
    TransitionNotifier START_TASK = new TransitionNotifier(26);
    TransitionNotifier END_TASK = new TransitionNotifier(27);
    TransitionNotifier CANCEL_TASK = new TransitionNotifier(28);
    TransitionNotifier PAUSE_TASK = new TransitionNotifier(29);
    TaskDispatcher DEFAULT_TASK = new TaskDispatcher(0);

    void startTransition(TransitionEventListener transitionListener, q_2 transition, boolean isReverse);
}
