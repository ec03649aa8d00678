/*
 * Adapts one fixed transition event to the TransitionStarter interface. The type chosen at
 * construction picks which TransitionEventListener callback startTransition forwards the
 * transition to, and isReverse is not read.
 */
package vpn;

import app.transition.TransitionEventListener;
import app.transition.TransitionStarter;
import app.transition.q_2;

/**
 * Tells a transition listener one step of a transition: 26 started, 27 ended, 28 cancelled,
 * 29 paused.
 */
public final class TransitionNotifier implements TransitionStarter {
    public final int type;

    public TransitionNotifier(int type) {
        this.type = type;
    }

    @Override
    public void startTransition(TransitionEventListener transitionListener, q_2 transition, boolean isReverse) {
        switch (type) {
            case 26:
                transitionListener.onTransitionStarted(transition);
                return;
            case 27:
                transitionListener.onTransitionEnded(transition);
                return;
            case 28:
                transitionListener.onTransitionCancelled(transition);
                return;
            // Any type other than 26, 27 or 28 lands here, so an unknown type is reported as
            // paused.
            default:
                transitionListener.onTransitionPaused(transition);
                return;
        }
    }
}
