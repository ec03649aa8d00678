package app.transition;

import app.transition.q_2;
import vpn.NotificationTask;

/**
 * The shared constants differ only in the type code passed to their constructors.
 */
public interface TransitionStarter {
    NotificationTask START_TASK = new NotificationTask(26);
    NotificationTask END_TASK = new NotificationTask(27);
    NotificationTask CANCEL_TASK = new NotificationTask(28);
    NotificationTask PAUSE_TASK = new NotificationTask(29);
    TaskDispatcher DEFAULT_TASK = new TaskDispatcher(0);

    /**
     * TaskDispatcher's implementation ignores both transition and isReverse.
     */
    void startTransition(TransitionEventListener transitionListener, q_2 transition, boolean isReverse);
}
